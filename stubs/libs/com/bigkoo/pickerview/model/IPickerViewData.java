// Stand-in for Android-PickerView's IPickerViewData (com.contrarywind:Android-PickerView 3.x): the
// text an option shows on the wheel.
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}
