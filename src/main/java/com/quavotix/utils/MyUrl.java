/*
 * Holds the HTTP endpoint addresses the app calls, as public static strings. All but the two image
 * addresses are baseUrl followed by a fixed path, and each is computed once during class
 * initialization. Nothing here builds query strings or request parameters. Initialization runs the
 * field initializers in textual order, so baseUrl must stay declared above every endpoint that
 * uses it. If it were moved below them, those endpoints would read null and begin with the text
 * "null".
 */
package com.quavotix.utils;

/**
 * All members are static. baseUrl is not a compile-time constant, so none of the fields built from
 * it are either. Other classes therefore read them at run time, and the first such read
 * initializes this class, which is the moment the system property is consulted.
 */
public class MyUrl {

    /**
     * Every endpoint below is built by concatenating this value in a static initializer. The
     * concatenation runs once, when the class loads, so reassigning this non-final field
     * afterwards leaves every endpoint pointing at the old host. The host is read from the system
     * property "quavotix.baseUrl" (with its trailing "/"), which must be set before the class is
     * first touched; without it the given host is used.
     */
    public static String baseUrl = System.getProperty("quavotix.baseUrl", "https://h5.service.example/");
    /**
     * A complete literal rather than a baseUrl path, so the system property never affects it. As a
     * static final String initialized with a constant expression, it is a compile-time constant.
     * The compiler copies its value into the classes that read it, and reading it does not trigger
     * initialization of MyUrl.
     */
    public static final String testImg = "http://5b0988e595225.cdn.sohucs.com/images/20171013/fec49f59b98041a4a16886893447f746.jpeg";
    /**
     * Also a fixed literal and compile-time constant. Its query string, including the "|"
     * character, is part of the constant and is stored exactly as written.
     */
    public static final String testImg2 = "https://upload-images.jianshu.io/upload_images/9934985-64932abf49539b1d.png?imageMogr2/auto-orient/strip|imageView2/2/w/1200";
    /**
     * 登录注册相关接口
     */
    //登录接口
    public static final String login = baseUrl + "userapi/login/mobilelogin";
    public static final String login2 = baseUrl + "userapi/login/login";
    //添加设备token
    public static final String addRegid = baseUrl + "userapi/login/addRegid";
    //发送短信
    public static final String sendSms = baseUrl + "userapi/sms/send";
    //判断用户是否已存在接口
    public static final String judgeuser = baseUrl + "userapi/login/judgeuser";
    //注册接口
    public static final String register = baseUrl + "userapi/login/register";
    /**
     * Path segments are joined verbatim, so the capital "U" in "Userchat" is sent as written.
     * closeClient uses the same segment spelling but sits under "xn_api.php" instead of "userapi".
     */
    public static final String chatbind = baseUrl + "userapi/Userchat/chatbind";
    //忘记密码
    public static final String forgotPassword = baseUrl + "userapi/login/forgotPassword";
    //阿里云一键登录
    public static final String aliyunlogin = baseUrl + "userapi/login/aliyunlogin";
    //微信登录接口
    public static final String wechatLogin = baseUrl + "userapi/Login/wechatLogin";

    /**
     * Uses the capitalised "Login" segment like wechatLogin, while the other login endpoints use
     * lowercase "login". Concatenation changes nothing, so whatever case the server expects must
     * be matched here character for character.
     */
    public static final String bindMobile = baseUrl + "userapi/Login/bindMobile";

    //用户协议
    public static final String agreement = baseUrl + "userapi/login/agreement";
    //隐私政策声明
    public static final String getyinsizhengcegaiyao = baseUrl + "userapi/index/getyinsizhengcegaiyao";
    //关闭接口
    public static final String closeClient = baseUrl + "xn_api.php/Userchat/closeClient";

    /**
     * 首页相关接口
     */

    //新人专享券列表
    public static final String newPeopleCouponList = baseUrl + "userapi/index/newPeopleCouponList";
    //领取新人专享券
    public static final String getNewPeopleCoupon = baseUrl + "userapi/index/getNewPeopleCoupon";
    //首页数据接口（包括banner、技师列表）(含经纬度)
    public static final String indexindex = baseUrl + "userapi/index/index";
    // 首页获取城市id接口
    public static final String getCityid = baseUrl + "userapi/index/getCityid";
    //线下技师列表接口
    public static final String technicianList = baseUrl + "userapi/index/technicianList";
    //消息通知详情接口
    public static final String viewMessage = baseUrl + "userapi/index/viewMessage";
    //开通城市列表接口
    public static final String openCity = baseUrl + "userapi/index/openCity";
    //服务分类列表接口
    public static final String serviceType = baseUrl + "userapi/baselogin/serviceType";
    //服务分类技师列表
    public static final String typeTechnicianList = baseUrl + "userapi/index/typeTechnicianList";
    //服务分类地图技师列表接口 根据不同的服务类型返回不同类型技师列表
    public static final String typeMapTechnicianList = baseUrl + "userapi/index/typeMapTechnicianList";
    //技师搜索
    public static final String searchTechnicians = baseUrl + "userapi/index/searchTechnicians";
    //店铺搜索
    public static final String searchShop = baseUrl + "userapi/index/searchShop";
    //技师详情
    public static final String technicianInfo = baseUrl + "userapi/index/technicianInfo";
    //优惠劵列表
    public static final String platformCouponList = baseUrl + "userapi/index/platformCouponList";
    //领取优惠券
    public static final String getPlatformCoupon = baseUrl + "userapi/index/getPlatformCoupon";
    //技师回页面（资质证书页面）
    public static final String technicianCertification = baseUrl + "userapi/index/technicianCertification";
    //收藏店铺和技师
    public static final String collect = baseUrl + "userapi/index/collect";
    //技师评价
    public static final String technicianEvaluaiton = baseUrl + "userapi/index/technicianEvaluaiton";
    //授权店铺首页接口
    public static final String shopindex = baseUrl + "userapi/index/shopindex";
    //授权店铺技师列表（含经纬度）
    public static final String shopTechnician = baseUrl + "userapi/index/shopTechnician";
    //授权店铺项目列表
    public static final String shopProject = baseUrl + "userapi/index/shopProject";
    //授权店铺抢钟
    public static final String addclocklist = baseUrl + "userapi/Order/addclocklist";


    //授权店铺优惠券列表
    public static final String shopCoupon = baseUrl + "userapi/index/shopCoupon";
    //领取优惠券
    public static final String getShopCoupon = baseUrl + "userapi/index/getShopCoupon";
    //店铺评论列表
    public static final String evaluationList = baseUrl + "userapi/index/evaluationList";
    //店铺关于我们
    public static final String shopAboutus = baseUrl + "userapi/index/shopAboutus";
    //项目详情
    public static final String projectinfo = baseUrl + "userapi/index/projectinfo";


    //订单相关接口
    //用户订单
    public static final String userOrder = baseUrl + "userapi/order/userOrder";
    //下单页技师详情
    public static final String orderTechnicianList = baseUrl + "userapi/order/orderTechnicianList";
    //可用优惠券列表调取
    public static final String couponList = baseUrl + "userapi/order/couponList";
    //订单提交
    public static final String submitOrder = baseUrl + "userapi/Indexnew/submitOrder";
    //支付调起链接
    public static final String orderpay = baseUrl + "userapi/ordernew/pay";

    /**
     * 地址列表相关接口
     */
    //地址列表
    public static final String addressList = baseUrl + "userapi/mycenter/addressList";
    //添加地址
    public static final String addAddress = baseUrl + "userapi/mycenter/addAddress";
    //编辑地址
    public static final String editAddress = baseUrl + "userapi/mycenter/editAddress";
    //删除地址
    public static final String deleteAddress = baseUrl + "userapi/mycenter/deleteAddress";
    //编辑调取地址信息
    public static final String addressInfo = baseUrl + "userapi/mycenter/addressInfo";

    /**
     * 发现相关接口
     */
    //发现列表
    public static final String foundlist = baseUrl + "userapi/Indexnew/foundlist";
    //发现详情
    public static final String foundinfo = baseUrl + "userapi/Indexnew/foundinfo";
    //发现文章评论
    public static final String foundEvaluaiton = baseUrl + "userapi/Indexnew/foundEvaluaiton";
    //订单列表接口
    public static final String orderList = baseUrl + "userapi/order/orderList";
    /*充值相关接口*/
    //余额充值
    public static final String userRecharge = baseUrl + "userapi/index/userRecharge";
    //充值成功提任
    public static final String userRechargePay = baseUrl + "userapi/index/userRechargePay";
    //取消待支付订单
    public static final String waitOrderCancel = baseUrl + "userapi/order/waitOrderCancel";
    //待付款订单详情
    public static final String waitPayOrderInfo = baseUrl + "userapi/order/waitPayOrderInfo";

    //订单详情
    public static final String orderInfo = baseUrl + "userapi/order/orderInfo";
    //删除订单
    public static final String delOrder = baseUrl + "userapi/order/delOrder";
    //获取技师手机号
    public static final String getMobilePhone = baseUrl + "userapi/Callphoneyx/getMobilePhone";
    //退款申请申请页面（未指定技师）
    public static final String applyRefundPagewa = baseUrl + "userapi/order/applyRefundPagewa";
    //申请退款（未指定技师）
    public static final String waitOrderApplyRefund = baseUrl + "userapi/order/waitOrderApplyRefund";
    //退款申请申请页面（已指定技师）
    public static final String applyRefundPage = baseUrl + "userapi/order/applyRefundPage";
    //退款信息（已指定技师）
    public static final String waitServiceRefundinfo = baseUrl + "userapi/order/waitServiceRefundinfo";
    //申请退款（已指定技师）
    public static final String waitServiceApplyRefund = baseUrl + "userapi/order/waitServiceApplyRefund";
    //图片上传
    public static final String Uploadqiniu = baseUrl + "userapi/Upload/qiniu";
    //申请加钟
    public static final String orderaddClock = baseUrl + "userapi/order/addClock";
    //提交申请
    public static final String addClockPay = baseUrl + "userapi/order/addClockPay";
    //评价
    public static final String toEvaluation = baseUrl + "userapi/order/toEvaluation";
    //服务完成
    public static final String serviceComplete = baseUrl + "userapi/ordernew/serviceComplete";

    //投诉客服
    public static final String submitOrderComplaints = baseUrl + "userapi/order/submitOrderComplaints";

    /**
     * 技师加入相关接口
     */
    //开通城市(需登录)
    public static final String openCity2 = baseUrl + "userapi/index/openCity2";
    //工作年限(需登录)
    public static final String workExperience = baseUrl + "userapi/index/workExperience";
    //技师信息提交
    public static final String userSubmitTechnicianinfo = baseUrl + "userapi/index/userSubmitTechnicianinfo";
    //店铺信息提交
    public static final String userSubmitShopinfo = baseUrl + "userapi/index/userSubmitShopinfo";

    /**
     * 个人中心相关接口
     */
    //个人中心（个人资料）
    public static final String personalData = baseUrl + "userapi/mycenter/personalData";
    //个人中心修改个人信息
    public static final String modifyUserinfo = baseUrl + "userapi/mycenter/modifyUserinfo";
    //修改登录密码
    public static final String changeLoginPassword = baseUrl + "userapi/mycenter/changeLoginPassword";
    //修改支付密码
    public static final String changePayPassword = baseUrl + "userapi/mycenter/changePayPassword";
    //换绑手机号
    public static final String changeMobile = baseUrl + "userapi/mycenter/changeMobile";
    //查询技师
    public static final String searchJishi = baseUrl + "userapi/mycenter/getJs";
    //注销账号
    public static final String closeAccount = baseUrl + "userapi/mycenter/closeAccount";
    //绑定微信
    public static final String bindWechat = baseUrl + "userapi/mycenter/bindWechat";
    //版本检测
    public static final String checkUpdate = baseUrl + "userapi/mycenter/checkUpdate";
    //关于我们
    public static final String aboutus = baseUrl + "userapi/mycenter/aboutus";
    //验证身份
    public static final String verifyAlipayIdentify = baseUrl + "userapi/mycenter/verifyAlipayIdentify";
    //一键报警
    public static final String akeyWarning = baseUrl + "userapi/mycenter/akeyWarning";
    //我的收藏店铺列表
    public static final String myCollectShop = baseUrl + "userapi/mycenter/myCollectShop";
    //我的收藏技师列表
    public static final String myCollectTechnician = baseUrl + "userapi/mycenter/myCollectTechnician";
    //个人中心优惠券列表(个人中心)
    public static final String mycentercouponList = baseUrl + "userapi/mycenter/couponList";
    //我的钱包
    public static final String myWallet = baseUrl + "userapi/mycenter/myWallet";
    //余额明细
    public static final String moneyDetail = baseUrl + "userapi/mycenter/moneyDetail";
    //会员中心
    public static final String memberInfo = baseUrl + "userapi/mycenter/memberInfo";
    //成长值明细
    public static final String growthValueLog = baseUrl + "userapi/mycenter/growthValueLog";
    //邀请用户
    public static final String inviteUser = baseUrl + "userapi/mycenter/inviteUser";
    //获取成为推手条件
    public static final String promoteSet = baseUrl + "userapi/mycenter/promoteSet";
    //成为推手
    public static final String openDistribution = baseUrl + "userapi/mycenter/openDistribution";
    //推广
    public static final String promotion = baseUrl + "userapi/mycenter/promotion";

    //提现选择发票页可提现打款次数
    public static final String withdrawNum = baseUrl + "userapi/mycenter/withdrawNum";
    //提现选择发票页可用提现账户列表
    public static final String cashAccount = baseUrl + "userapi/mycenter/cashAccount";
    //提现提交
    public static final String toWithdraw = baseUrl + "userapi/mycenter/toWithdraw";
    //提现成功页面信息
    public static final String withdrawlinfo = baseUrl + "userapi/mycenter/withdrawlinfo";
    //收益明细
    public static final String earningDetail = baseUrl + "userapi/mycenter/earningDetail";
    //我的团队
    public static final String myteam = baseUrl + "userapi/mycenter/myteam";
    //战绩
    public static final String earningLog = baseUrl + "userapi/mycenter/earningLog";
    //投诉建议列表
    public static final String complaints = baseUrl + "userapi/mycenter/complaints";
    //意见提交
    public static final String submitComplaints = baseUrl + "userapi/mycenter/submitComplaints";
    // 售后流程
    public static final String oprationProcess = baseUrl + "userapi/mycenter/oprationProcess";
    /**
     * 我的评价列表
     */
    public static final String mycenterevaluationList = baseUrl + "userapi/mycenter/evaluationList";
    /**
     * 删除评价
     */
    public static final String delEvaluation = baseUrl + "userapi/mycenter/delEvaluation";
    /**
     * 评价详情
     */
    public static final String evaluationInfo = baseUrl + "userapi/mycenter/evaluationInfo";
    //订单评价
    public static final String orderEvaluation = baseUrl + "userapi/order/orderEvaluation";
    /**
     * 合作表单相关接口
     */
    //获取企业合作申请表单字段
    public static final String getEnterpriseFormField = baseUrl + "userapi/Customform/getEnterpriseFormField";
    //表单提交
    public static final String formSubmit = baseUrl + "userapi/Customform/formSubmit";

    /**
     * banner表单接口
     */
    //获取banner表单字段
    public static final String getBannerFormField = baseUrl + "userapi/Customform/getBannerFormField";
    /**
     * 消息中心接口列表
     */
    //消息列表
    public static final String messageList = baseUrl + "userapi/index/messageList";
    //平台公告
    public static final String platformAnnouncement = baseUrl + "userapi/index/platformAnnouncement";
    //全部设为已读
    public static final String allHaveRead = baseUrl + "userapi/index/allHaveRead";
    //平台公告详情
    public static final String platformAnnouncementInfo = baseUrl + "userapi/index/platformAnnouncementInfo";
    //是否有未读
    public static final String isHaveUnread = baseUrl + "userapi/index/isHaveUnread";
    //平台消息（对购买信息）
    public static final String platformMessage = baseUrl + "userapi/index/platformMessage";
    //设置已读（用户端）
    public static final String readPlatformMessage = baseUrl + "userapi/index/readPlatformMessage";
    /**
     * 订单申诉相关接口
     */
    //申诉处理全流程
    public static final String orderComplaintsUser = baseUrl + "userapi/index/orderComplaintsUser";

    /**
     * 积分商城
     */
    //商品列表
    public static final String goodsList = baseUrl + "userapi/Score/goodsList";
    //商城页面基础信息
    public static final String Scoreindex = baseUrl + "userapi/Score/index";
    //兑换详情
    public static final String goodsInfo = baseUrl + "userapi/Score/goodsInfo";
    //兑换订单待支付
    public static final String payOrderInfo = baseUrl + "userapi/Score/payOrderInfo";
    //支付调起
    public static final String payOrder = baseUrl + "userapi/Score/payOrder";
    //积分明细
    public static final String scoreList = baseUrl + "userapi/Score/scoreList";
    //积分兑换记录
    public static final String Scoreorderlist = baseUrl + "userapi/Score/orderlist";
    //积分兑换成功
    public static final String orderSuccess = baseUrl + "userapi/Score/orderSuccess";
    //积分兑换信息
    public static final String orderorderInfo = baseUrl + "userapi/Score/orderInfo";

    //退出登录
    public static final String baselogout = baseUrl + "userapi/base/logout";

    //第三方登录keyToken转登录Token(总)
    public static final String exchangeAccesstoken = baseUrl + "userapi/mycenter/exchangeAccesstoken";
    //邀请信息
    public static final String inviteInfo = baseUrl + "userapi/mycenter/inviteInfo";
    //时间点判断接口
    public static final String timelist = baseUrl + "userapi/order/timelist";
    //顶部订单状态展示
    public static final String orderCount = baseUrl + "userapi/order/orderCount";
    //退款订单列表
    public static final String refundOrderList = baseUrl + "userapi/order/refundOrderList";
    //押金上传
    public static final String payUp = baseUrl + "userapi/order/payUp";
    //押金下退
    public static final String payDown = baseUrl + "userapi/order/payDown";
    //底部导航图片审核用
    public static final String isShow = baseUrl + "userapi/index/isShow";

    //首页项目列表(买单区和特惠区)
    public static final String projectList = baseUrl + "userapi/Indexnew/projectList";
    //首页技师列表（登记区）
    public static final String technicianList2 = baseUrl + "userapi/indexnew/technicianList";
    //首页技师动态
    public static final String technicianLifecircle = baseUrl + "userapi/Indexnew/technicianLifecircle";
    //未登录情况下提交技师预约
    public static final String technicianAppointment = baseUrl + "userapi/Indexnew/technicianAppointment";

    //项目详情（AA获取首页项目详情）
    public static final String projectinfonew = baseUrl + "userapi/Indexnew/projectinfo";
    //项目详情（预约获取首页项目详情）
    public static final String projectinfonew2 = baseUrl + "userapi/Indexnew/projectinfonew";
    //历史接单（历史接单技师列表）
    public static final String pinfotechnicianlist = baseUrl + "userapi/Indexnew/pinfotechnicianlist";



    //查看是否有正在服务中的订单
    public static final String ispay = baseUrl + "userapi/Index/ispay";


    //领取平台新人券
    public static final String newplatform = baseUrl + "userapi/Indexnew/newplatform";


    //支付宝支付状态
    public static final String alipaystauts = baseUrl + "userapi/Indexnew/alipaystauts";

    //回调微信支付成功
    public static final String weixinpay = baseUrl + "userapi/Indexnew/weixinpay";
    //平台筛选
    public static final String platformscreen = baseUrl + "userapi/Indexnew/platformscreen";

    //服务区展示双助理
    public static final String indexassistant = baseUrl + "userapi/indexnew/indexassistant";

    //首页附近技师到场展示
    public static final String gettechnician_comment_witch = baseUrl + "userapi/indexnew/gettechnician_comment_witch";
    //抽奖活动首页
    public static final String prizedrawIndex = baseUrl + "userapi/Userprizedraw/index";
    //显发现页活动抽奖
    public static final String getHuodong = baseUrl + "userapi/Userprizedraw/getHuodong";
    //用户奖品领取
    public static final String user_prize = baseUrl + "userapi/Userprizedraw/user_prize";
    /**
     * 获取中将名单
     */
    public static final String getzhonglog = baseUrl + "userapi/Userprizedraw/getzhonglog";
    /**
     * 获取抽奖名单
     */
    public static final String getchoujianglog = baseUrl + "userapi/Userprizedraw/getchoujianglog";
    //    显示商务招聘H5地址
    public static final String getzhizhuzhaopin_app = baseUrl + "userapi/Indexnew/getzhizhuzhaopin_app";

}
