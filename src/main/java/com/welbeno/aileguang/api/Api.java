/*
 * Declares the client-side contract for the app's server calls: accounts and login, friends and
 * chat messages, exhibitions and goods, entities and their discussions, news and information,
 * advertisements, albums and photos, wardrobe items and outfit collocations. Most methods are
 * asynchronous Volley-style calls that take a Context plus request arguments and return an
 * ApiRequest handle. Their outcome arrives later, either as an ApiResponse wrapping the model type
 * on the Response.Listener or as a failure on the Response.ErrorListener. A smaller set, mostly
 * those that send Files or model objects, returns ApiResponse directly and throws
 * SimpleHttpException or IOException. Callers of that set get the result on the calling thread
 * instead of through a listener.
 */
package com.welbeno.aileguang.api;

import android.content.Context;

import com.android.volley.Response;
import com.welbeno.aileguang.model.Advertisement;
import com.welbeno.aileguang.model.Clothes;
import com.welbeno.aileguang.model.ClothesDetail;
import com.welbeno.aileguang.model.CollocationDetailNode;
import com.welbeno.aileguang.model.CollocationInfo;
import com.welbeno.aileguang.model.Data;
import com.welbeno.aileguang.model.Feature;
import com.welbeno.aileguang.model.FriendNode;
import com.welbeno.aileguang.model.FriendWardrobeAuth;
import com.welbeno.aileguang.model.Gadvert;
import com.welbeno.aileguang.model.Galbum;
import com.welbeno.aileguang.model.Gassortment;
import com.welbeno.aileguang.model.Gdynamic;
import com.welbeno.aileguang.model.GebagDetail;
import com.welbeno.aileguang.model.GebagGoods;
import com.welbeno.aileguang.model.GebagGoodsDetail;
import com.welbeno.aileguang.model.Gfavorite;
import com.welbeno.aileguang.model.Gfirstentity;
import com.welbeno.aileguang.model.GfirstentityPiazza;
import com.welbeno.aileguang.model.Gfriend;
import com.welbeno.aileguang.model.GgroupList;
import com.welbeno.aileguang.model.Ginfor;
import com.welbeno.aileguang.model.GinformationDetail;
import com.welbeno.aileguang.model.GinformationMy;
import com.welbeno.aileguang.model.GinformationType;
import com.welbeno.aileguang.model.Ginteraction;
import com.welbeno.aileguang.model.GinteractionTypeList;
import com.welbeno.aileguang.model.Ginteractiondiscuss;
import com.welbeno.aileguang.model.GinteractiondiscussList;
import com.welbeno.aileguang.model.Ginteractiontype;
import com.welbeno.aileguang.model.Gmessage;
import com.welbeno.aileguang.model.GmixEntity;
import com.welbeno.aileguang.model.GmyDynamic;
import com.welbeno.aileguang.model.GnewPublish;
import com.welbeno.aileguang.model.Gnews;
import com.welbeno.aileguang.model.Gphoto;
import com.welbeno.aileguang.model.GphotoDiscuss;
import com.welbeno.aileguang.model.GrecentCity;
import com.welbeno.aileguang.model.GrecommendEntity;
import com.welbeno.aileguang.model.Gsearchkeywords;
import com.welbeno.aileguang.model.GsecondEntityDetail;
import com.welbeno.aileguang.model.Gsecondentity;
import com.welbeno.aileguang.model.Gsecondentityfavorite;
import com.welbeno.aileguang.model.Gshopentity;
import com.welbeno.aileguang.model.GsystemTips;
import com.welbeno.aileguang.model.Gsystemmessage;
import com.welbeno.aileguang.model.Gthirdentity;
import com.welbeno.aileguang.model.GthirdentityMy;
import com.welbeno.aileguang.model.Gthirdentitydiscuss;
import com.welbeno.aileguang.model.Guser;
import com.welbeno.aileguang.model.GusersCount;
import com.welbeno.aileguang.model.MainTips;
import com.welbeno.aileguang.model.MyCenterInfo;
import com.welbeno.aileguang.model.TableTrace;
import com.welbeno.aileguang.model.Texhibition;
import com.welbeno.aileguang.model.Texhibitionarea;
import com.welbeno.aileguang.model.Texhibitor;
import com.welbeno.aileguang.model.Tgoods;
import com.welbeno.aileguang.model.Tgoodstype;
import com.welbeno.aileguang.model.Tindustry;
import com.welbeno.aileguang.model.VersionData;
import com.otech.yoda.simplehttp.CustomMultiPartEntity;
import com.otech.yoda.simplehttp.SimpleHttpException;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * Implementers must keep both calling styles apart: listener-based methods report success and
 * error only through the two callbacks, while the ApiResponse-returning methods report failure by
 * throwing. The type argument of ApiResponse names the payload model, and Void marks calls whose
 * success carries no payload. Argument order is not uniform: sendSMS and sendSMSByAccount take the
 * listeners before their String argument, while the other listener-based methods take them last.
 * The same kind of id is a String in some methods and an int in others, so callers must match each
 * signature exactly.
 */
public interface Api {

    //登录服务类
    //获取验证坚强码
    ApiRequest<?> sendSMS(Context context,
                                       Response.Listener<ApiResponse<Data>> callback,
                                       Response.ErrorListener errorListener, String phoneNumber );

    //根据账户获取验证码
    ApiRequest<?> sendSMSByAccount(Context context,
                    Response.Listener<ApiResponse<Data>> listener,
                    Response.ErrorListener errorListener, String account );

    //用户注册
    ApiRequest<?> addPhoneUser(Context context,
                                  String phoneNumber,
                                  String password,
                                  String verifyCode,
                                  Response.Listener<ApiResponse<Data>> callback,
                                  Response.ErrorListener errorListener);

    //用户登录
    ApiRequest<?> phoneUserLogin(Context context,
                                            String account,
                                            String password,
                                            Response.Listener<ApiResponse<Guser>> callback,
                                            Response.ErrorListener errorListener);

    // 测试用户登录
    ApiRequest<?> testPhoneUserLogin(Context context,
                        String account,
                        String password,
                        Response.Listener<ApiResponse<Guser>> callback,
                        Response.ErrorListener errorListener);

    //测试接口
    ApiRequest<String> test(Context context,
                        String account,
                        String password,
                        Response.Listener<ApiResponse<String>> callback,
                        Response.ErrorListener errorListener);

    //重置用户密码
    ApiRequest<?> resetPhoneUserPassword(Context context,
                                String account,
                                String newPassword,
                                String verifyCode,
                                Response.Listener<ApiResponse<Void>> callback,
                                Response.ErrorListener errorListener);

    //修改用户密码
    ApiRequest<?> modifyPhoneUserPassword(Context context,
                              String account,
                              String oldPassword,
                              String newPassword,
                              String verifyCode,
                              Response.Listener<ApiResponse<Void>> callback,
                              Response.ErrorListener errorListener);

    //更新用户登录信息
    ApiRequest<?> updatePhoneUser(Context context,
                                                         String phoneUserId,
                                                         String nickname,
                                                         String realName,
                                                         String gender,
                                                         String birthday,
                                                         String address,
                                                         String signature,
                                                         String weiboId,
                                                         String qqId,
                                                         String wechatId,
                                                         String revere1,
                                                         String revere2,
                                                         String revere3,
                                                         String verifyCode,
                                                         Response.Listener<ApiResponse<Void>> callback,
                                                         Response.ErrorListener errorListener);

    //创建二维码
    ApiRequest<?> createQRCodeByPhoneUserID(Context context,
                             String phoneUserID,
                             String verifyCode,
                             Response.Listener<ApiResponse<Data>> callback,
                             Response.ErrorListener errorListener);

    // 根据用户昵称模糊匹配手机用户列表的功能
    ApiRequest<?> getPhoneUserByPhoneUserName(Context context,
                        String userName,
                        String verifyCode,
                        Response.Listener<ApiResponse<Gfriend>> listener,
                        Response.ErrorListener errorListener);

    // 根据用户名模糊查找好友
    ApiRequest<?> getFriendByLikeUserName(Context context,
                        String userName,
                        String verifyCode,
                        Response.Listener<ApiResponse<FriendNode>> listener,
                        Response.ErrorListener errorListener);

    //根据手机号码和好友的手机号码查询好友信息
    ApiRequest<?> getPhoneUserByPhoneUserIDandFriendID(Context context,
                        String phoneUserId,
                        String phoneFriendId,
                        String verifyCode,
                        Response.Listener<ApiResponse<Gfriend>> listener,
                        Response.ErrorListener errorListener);


    //根据手机号码查询好友信息
    ApiRequest<?> getPhoneUserByPhoneUserID(Context context,
                                                           String phoneUserId,
                                                           String verifyCode,
                                                           Response.Listener<ApiResponse<Gfriend>> listener,
                                                           Response.ErrorListener errorListener);

    //修改头像
    ApiResponse<Guser> updatePhoneUserProfilePhoto(File profilePhoto,
                                                             String phoneUserId, String verifyCode)
            throws SimpleHttpException, IOException;

    //测试头像
    ApiResponse<Guser> testUpdatePhoneUserProfilePhoto(File profilePhoto,
                                                               String phoneUserId, String verifyCode)
            throws SimpleHttpException, IOException;

    //修改背底
    ApiResponse<Guser> updatePhoneUserBackground(File backgroundPhoto,
                                                           String phoneUserId, String verifyCode)
            throws SimpleHttpException, IOException;


    //获取所有特征
    ApiRequest<?> getAllSystemFeature(Context context,
                                   String phoneUserId,
                                   Response.Listener<ApiResponse<Feature>> listener,
                                   Response.ErrorListener errorListener);

    //添加特征分类
    ApiRequest<?> addFeature(Context context,
                                      String phoneUserId,
                                      String name,
                                      String description,
                                      Response.Listener<ApiResponse<Data>> listener,
                                      Response.ErrorListener errorListener);


    //删除特征
    ApiRequest<?> removeFeature(Context context,
                                      String phoneUserId,
                                      String systemFeatureID,
                                      String verifyCode,
                                      Response.Listener<ApiResponse<Data>> listener,
                                      Response.ErrorListener errorListener);

    //获取表痕信息
    ApiRequest<?> getAllTableTrace(Context context,
                                   Response.Listener<ApiResponse<TableTrace>> listener,
                                   Response.ErrorListener errorListener);

    //通过配置编号获取应用配置
    ApiRequest<?> getAppXMLbySystemConfigID(Context context,
                                   String systemConfigID,
                                   Response.Listener<ApiResponse<Data>> listener,
                                   Response.ErrorListener errorListener);

    //发送好友请求
    ApiRequest<?> addSecondUser(Context context,
                                  String phoneUserId,
                                  String friendId,
                                  Response.Listener<ApiResponse<Data>> listener,
                                  Response.ErrorListener errorListener);

    //模拟 发送好友请求
    ApiRequest<?> addFriendRequestByMasterPhoneUserIDandSlavePhoneUserID(Context context,
                         String phoneUserId,
                         String friendId,
                         String friendMessage,
                         Response.Listener<ApiResponse<Void>> listener,
                         Response.ErrorListener errorListener);

    //拒绝并添加好友请求
    ApiRequest<?> rejectFriendRequestBySystemMessageID(Context context,
                                 String phoneUserId,
                                 String systemMessageID,
                                 String result,
                                 String phoneUserNickname,
                                 Response.Listener<ApiResponse<Void>> listener,
                                 Response.ErrorListener errorListener);

    //对于好友请求的应答
    ApiRequest<?> addFriendByMasterPhoneUserIDandSlavePhoneUserID(Context context,
                                         String phoneUSerId,
                                         String friendId,
                                         String result,
                                         String parameters,
                                         Response.Listener<ApiResponse<Void>> listener,
                                         Response.ErrorListener errorListener);

    // 从聊天会话中加好友
    ApiRequest<?> addFriendByChat(Context context,
                        String friendId,
                        String phoneUserId,
                        String phoneUserName,
                        String result,
                        Response.Listener<ApiResponse<Void>> listener,
                        Response.ErrorListener errorListener);

    //删除好友
    ApiRequest<?> deleteFriendByMasterPhoneUserIDandSlavePhoneUserID(Context context,
                                    String masterPhoneUserId,
                                    String slavePhoneUserId,
                                    String result,
                                    Response.Listener<ApiResponse<Void>> listener,
                                    Response.ErrorListener errorListener);

    //更新备注
    ApiRequest<?> updateFriendRemark(Context context,
                                       String phoneUserId,
                                       String userId,
                                       String remark,
                                       String result,
                                       Response.Listener<ApiResponse<Void>> listener,
                                       Response.ErrorListener errorListener);

    //获取类目
    ApiRequest<?> getIndustry(Context context,
                                Response.Listener<ApiResponse<Tindustry>> listener,
                                Response.ErrorListener errorListener);

    //我的收藏
    ApiRequest<?>  getFavoriteByPhoneUserIDWithPage(Context context,
                                       String phoneUserId,
                                       String pageIndex,
                                       String pageSize,
                                       String sortType,
                                       String sortDirection,
                                       String verifyCode,
                                       Response.Listener<ApiResponse<Gfavorite>> listener,
                                       Response.ErrorListener errorListener);

    //展会实体相关服务接口
    // 根据展会编号获取展会介绍
    ApiRequest<?>   getExhibitionByExhibitionID(Context context,
                           String exhibitionId,
                           Response.Listener<ApiResponse<Texhibition>> listener,
                           Response.ErrorListener errorListener);

    // 根据展会编号获取展馆区域的位置号
    ApiRequest<?>   getAreaByExhibitionID(Context context,
                          String exhibitionId,
                          Response.Listener<ApiResponse<Texhibitionarea>> listener,
                          Response.ErrorListener errorListener);

    //通过展会编号获取我可能感兴趣的店铺
    ApiRequest<?>   getIsRecommendExhibitorByExhibitionIDWithPage(Context context,
                                             String exhibitionId,
                                             String pageIndex,
                                             String pageSize,
                                             Response.Listener<ApiResponse<Texhibitor>> listener,
                                             Response.ErrorListener errorListener);

    //通过展会编号和类别编号获取商品列表(只有热门商品)
    ApiRequest<?>  getIsRecommendGoodsByIndustryIDandExhibitionIDWithPage(Context context,
                                                     String exhibitionId,
                                                     String industryId,
                                                     String pageIndex,
                                                     String pageSize,
                                                     Response.Listener<ApiResponse<Tgoods>> listener,
                                                     Response.ErrorListener errorListener);

    //通过展会编号获取所有参展商(要分页)
    ApiRequest<?>  getExhibitorByExhibitionIDWithPage(Context context,
                                     String exhibitionId,
                                     String phoneUserId,
                                     String pageIndex,
                                     String pageSize,
                                     Response.Listener<ApiResponse<Texhibitor>> listener,
                                     Response.ErrorListener errorListener);

    //获取所有商品信息
    ApiRequest<?>  getGoodsByGoodsID(Context context,
                                 String goodsId,
                                 Response.Listener<ApiResponse<Tgoods>> listener,
                                 Response.ErrorListener errorListener);

    //根据展会编号模糊搜索参展商(要分页)
    ApiRequest<?>  getExhibitorByExhibitionIDandKeyWordWithPage(Context context,
                                              String exhibitionId,
                                              String keyword,
                                              String phoneUserId,
                                              String pageIndex,
                                              String pageSize,
                                              Response.Listener<ApiResponse<Texhibitor>> listener,
                                              Response.ErrorListener errorListener);

    //根据参展商编号展商信息
    ApiRequest<?>  getExhibitorByExhibitorIDandPhoneUserID(Context context,
                                          String exhibitorId,
                                          String phoneUserId,
                                          String verifyCode,
                                          Response.Listener<ApiResponse<Texhibitor>> listener,
                                          Response.ErrorListener errorListener);


    //根据参展商编号获取展商的商品列表(要分页)
    ApiRequest<?>  getGoodsByExhibitorandExhibitionIDWithPage(Context context,
                                                 String exhibitorId,
                                                 String exhibitionId,
                                                 String pageIndex,
                                                 String pageSize,
                                                 Response.Listener<ApiResponse<Tgoods>> listener,
                                                 Response.ErrorListener errorListener);

    //根据参展商编号获取获取商品外观类型(要根据商品外观类型分页)
    ApiRequest<?>  getGoodsByIndustryIDandExhibitionIDWithPage(Context context,
                                             String exhibitionId,
                                             String industryType,
                                             String pageIndex,
                                             String pageSize,
                                             Response.Listener<ApiResponse<Tgoods>> listener,
                                             Response.ErrorListener errorListener);

    //通过关键词搜索展商中的商品名称
    ApiRequest<?>  getGoodsByKeyWordandExhibitionIDWithPage(Context context,
                                           String exhibitionId,
                                           String keyWord,
                                           String pageIndex,
                                           String pageSize,
                                           Response.Listener<ApiResponse<Tgoods>> listener,
                                           Response.ErrorListener errorListener);

    // 获取所有商品描述类型
    ApiRequest<?>  getAllGoodsType(Context context,
                        Response.Listener<ApiResponse<Tgoodstype>> listener,
                        Response.ErrorListener errorListener);


    //加减点赞
    ApiRequest<?>  addAndCancalBePraised(Context context,
                                 String phoneUserID,
                                 String extendPhoneUserID,
                                 int dataID,
                                 int praiseType,
                                 String verifyCode,
                                 Response.Listener<ApiResponse<Void>> listener,
                                 Response.ErrorListener errorListener);

    //关注参展商
    ApiRequest<?>  actFavoriteExhibitorByPhoneUserID(Context context,
                                     String phoneUserID,
                                     String exhibitorID,
                                     String verifyCode,
                                     Response.Listener<ApiResponse<Void>> listener,
                                     Response.ErrorListener errorListener);

    //取消关注参展商
    ApiRequest<?>  actCancelFavoriteExhibitorByPhoneUserID(Context context,
                                      String phoneUserID,
                                      String exhibitionID,
                                      Response.Listener<ApiResponse<Void>> listener,
                                      Response.ErrorListener errorListener);

    //软件版本检测
    ApiRequest<?>  checkAndroidVersion(Context context,
                                      String appName,
                                      String osType,
                                      Response.Listener<ApiResponse<VersionData>> listener,
                                      Response.ErrorListener errorListener);


    //格记整合
    //获取后台资讯
    ApiRequest<?>  getNewsWithPage(Context context,
                                       String pageIndex,
                                       String pageSize,
                                       Response.Listener<ApiResponse<Gnews>> listener,
                                       Response.ErrorListener errorListener);

    // 根据id获取后台资讯
    ApiRequest<?>  getNewsByNewsId(Context context,
                                       int newsId,
                                       int userId,
                                       Response.Listener<ApiResponse<Gnews>> listener,
                                       Response.ErrorListener errorListener);

    //格记系统消息
    ApiRequest<?>  getSystemMessageWithPage(Context context,
                                    String phoneUserId,
                                    String pageIndex,
                                    String pageSize,
                                    int systemMessageType,
                                    String systemMessageID,
                                    Response.Listener<ApiResponse<Gsystemmessage>> listener,
                                    Response.ErrorListener errorListener);

    //消息系统 --- 获取二级实体未读信息
    ApiRequest<?>  getSystemTips(Context context,
                                   String masterPhoneUserId,
                                   String slavePhoneUserIDs,
                                   int sortType,
                                   String sortDirection,
                                   Response.Listener<ApiResponse<GsystemTips>> listener,
                                   Response.ErrorListener errorListener);

    //消息系统 --- 获取消息总数
    ApiRequest<?>  getTotalPage(Context context,
                                       String masterPhoneUserId,
                                       String slavePhoneUserIDs,
                                       String parameters,
                                       int sortType,
                                       String sortDirection,
                                       Response.Listener<ApiResponse<MainTips>> listener,
                                       Response.ErrorListener errorListener);

    //广告链接
    ApiRequest<?>  getRecommendInfoByPage(Context context,
                                            int pageIndex,
                                            int pageSize,
                                            int secondPosition,
                                            String verifyCode,
                                            Response.Listener<ApiResponse<Gadvert>> listener,
                                            Response.ErrorListener errorListener);

    //获取广告列表
    ApiRequest<?>  getAdvertisementList(Context context,
                                            int pageIndex,
                                            int pageSize,
                                            int positionID,
                                            int sortType,
                                            int appType,
                                            String verifyCode,
                                            Response.Listener<ApiResponse<Advertisement>> listener,
                                            Response.ErrorListener errorListener);

    //获取广告列表
    ApiRequest<?>  getAdvertisementList2(Context context,
                                            int pageIndex,
                                            int pageSize,
                                            int positionID,
                                            int sortType,
                                            int appType,
                                            String verifyCode,
                                            Response.Listener<ApiResponse<Gadvert>> listener,
                                            Response.ErrorListener errorListener);

    //消息系统 ~~~ 通过id获取三级实体
    ApiRequest<?>  getThirdEntityDetail(Context context,
                                         int thirdEntityID,
                                         int phoneUserID,
                                         String verifyCode,
                                         Response.Listener<ApiResponse<Gthirdentity>> listener,
                                         Response.ErrorListener errorListener);

    //搜索智能索引
    ApiRequest<?>  getSearchKey(Context context,
                                     int keyType,
                                     String verifyCode,
                                     Response.Listener<ApiResponse<Gsearchkeywords>> listener,
                                     Response.ErrorListener errorListener);

    //获取可能喜欢的三级实体
    ApiRequest<?>  getThirdEntitySimpleBySecondEntity(Context context,
                                                               int thirdEntityID,
                                                               int phoneUserID,
                                                               int categoryID,
                                                               int costInsurance,
                                                               String verifyCode,
                                                               Response.Listener<ApiResponse<GrecommendEntity>> listener,
                                                               Response.ErrorListener errorListener);

    //获取所有好友的信息
    ApiRequest<?>  getFriendByPhoneUserID(Context context,
                                              String phoneUserID,
                                              String verifyCode,
                                              Response.Listener<ApiResponse<Gfriend>> listener,
                                              Response.ErrorListener errorListener);

    //个人聊天在线保存
    ApiRequest<?>  getMessageBySenderIDandReceiverID(Context context,
                                               String senderID,
                                               String receiverID,
                                               String result,
                                               Response.Listener<ApiResponse<Gmessage>> listener,
                                               Response.ErrorListener errorListener);

    //发送消息
    ApiRequest<?>  sendMessageBySenderIDandReceiverID(Context context,
                                                 String senderID,
                                                 String receiverID,
                                                 String message,
                                                 String msg,
                                                 Response.Listener<ApiResponse<Gmessage>> listener,
                                                 Response.ErrorListener errorListener);

    //获取新闻的介绍页面
    ApiRequest<GsystemTips>  getNewsEntityInterTips(Context context,
                                                      int newsID,
                                                      int phoneUserID,
                                                      String verifyCode,
                                                      Response.Listener<ApiResponse<GsystemTips>> listener,
                                                      Response.ErrorListener errorListener);

    //获取所有用户、商户、实体的计数
    ApiRequest<GusersCount>  getUsersCount(Context context,
                                                              int parentID,
                                                              String verifyCode,
                                                              Response.Listener<ApiResponse<GusersCount>> listener,
                                                              Response.ErrorListener errorListener);

    //按日查询我的二级实体
    ApiRequest<?>  getSecondEntityListByPage(Context context,
                                        int sortType,
                                        int sortPosition,
                                        int piazzaD,
                                        String type,
                                        int priceScope,
                                        int entityCount,
                                        int phoneUserID,
                                        String address,
                                        Response.Listener<ApiResponse<GfirstentityPiazza>> listener,
                                        Response.ErrorListener errorListener);


    //目录获取二级实体
    ApiRequest<?>  getFirstEntity(Context context,
                            int piazzaD,
                            String keyword,
                            Response.Listener<ApiResponse<Gfirstentity>> listener,
                            Response.ErrorListener errorListener);


    //三级实体按日圈查询
    ApiRequest<?>  getThirdEntityPiazzaWithPage(Context context,
                                                      int phoneUserID,
                                                      int parentID,
                                                      int thirdEntityType,
                                                      int categoryID,
                                                      String address,
                                                      Response.Listener<ApiResponse<Gthirdentity>> listener,
                                                      Response.ErrorListener errorListener);



    //获取某一个二级实体的图片
    ApiRequest<?>  getSecondEntityByEntityID(Context context,
                             int secondEntityID,
                             int phoneUserID,
                             String verifyCode,
                             Response.Listener<ApiResponse<GsecondEntityDetail>> listener,
                             Response.ErrorListener errorListener);

    //获取分类:商户二级实体
    ApiRequest<?>  getAssortment(Context context,
                            String phoneUserID,
                            Response.Listener<ApiResponse<Gassortment>> listener,
                            Response.ErrorListener errorListener);

    //按父级编号获取分类
    ApiRequest<?>  getAssortmentByParentID(Context context,
                            int parentID,
                            int type,
                            String verifyCode,
                            Response.Listener<ApiResponse<Gassortment>> listener,
                            Response.ErrorListener errorListener);

    //获取城市区域
    ApiRequest<?>  getCityArea(Context context,
                                String phoneUserID,
                                Response.Listener<ApiResponse<GrecentCity>> listener,
                                Response.ErrorListener errorListener);

    //获取二级实体添加修改
    ApiResponse<Gshopentity> addUpdateSecondEntity(Context context, String ID, String Code, String parentID, String AID, String ASN, String AN, String CID, String SI, String HP, String I, String CI, String TN, String Tel, String QQ, File primaryImg, String Suffix, List<File>fileList, String intro, String userKey, int SNTP, String parameters ) throws SimpleHttpException, IOException;

    //商户后台获取实体信息
    ApiRequest<Gshopentity> getMyShopEntity(Context context, String ID,
                                                String parameters,
                                                String verifyCode,
                                                Response.Listener<ApiResponse<Gshopentity>> listener,
                                                Response.ErrorListener errorListener);
    //获取收藏的二级实体
    ApiRequest<?>  getSecondEntityFavoriteByUserID(Context context,
                                             String parentID,
                                             String pageIndex,
                                             String pageSize,
                                             String sortType,
                                             Response.Listener<ApiResponse<Gsecondentityfavorite>> listener,
                                             Response.ErrorListener errorListener);

    //关注二级实体
    ApiRequest<?>  favoriteSecondEntity(Context context,
                                  String phoneUserID,
                                  String secondEntityID,
                                  String verifyCode,
                                  Response.Listener<ApiResponse<GmyDynamic>> listener,
                                  Response.ErrorListener errorListener);

    //取消关注二级实体
    ApiRequest<?>  cancelFavoriteSecondEntity(Context context,
                                  String phoneUserID,
                                  String secondEntityID,
                                  String verifyCode,
                                  Response.Listener<ApiResponse<Gsecondentityfavorite>> listener,
                                  Response.ErrorListener errorListener);

    //关注三级实体
    ApiRequest<?>  storeFavoriteThirdEntity(Context context,
                                  String phoneUserID,
                                  String extendPhoneUserID,
                                  String dataID,
                                  Response.Listener<ApiResponse<Gfavorite>> listener,
                                  Response.ErrorListener errorListener);

    //取消关注三级实体
    ApiRequest<?>  cancelFavoriteThirdEntity(Context context,
                                  String phoneUserID,
                                  String extendPhoneUserID,
                                  String dataID,
                                  Response.Listener<ApiResponse<Gfavorite>> listener,
                                  Response.ErrorListener errorListener);

    //按用户和三级实体编号取消关注
    ApiRequest<?>  cancelFavoriteThirdEntityByUserIDandThirdEntityID(Context context,
                                  int phoneUserID,
                                  int thirdEntityID,
                                  String verifyCode,
                                  Response.Listener<ApiResponse<Void>> listener,
                                  Response.ErrorListener errorListener);

    //按type获取互动列表
    ApiRequest<?>  getInteractionWithPage(Context context,
                                       int pageIndex,
                                       int pageSize,
                                       int secondEntity,
                                       int piazzaType,
                                       int SLV,
                                       int userID,
                                       int dataType,
                                       String verifyCode,
                                       Response.Listener<ApiResponse<Ginteraction>> listener,
                                       Response.ErrorListener errorListener);


    //获取互动分类
    ApiRequest<?>  getInteractiontype(Context context,
                             Response.Listener<ApiResponse<Ginteractiontype>> listener,
                             Response.ErrorListener errorListener);

    //按用户分页获取互动列表
    ApiRequest<?>  getMyInteractionWithPage(Context context,
                                              int pageIndex,
                                              int pageSize,
                                              int hottype,
                                              int userID,
                                              String parameters,
                                              Response.Listener<ApiResponse<Ginteraction>> listener,
                                              Response.ErrorListener errorListener);

    //获取互动页面布局信息
    ApiRequest<?>  getInteractionPageInfo(Context context,
                                 int pageIndex,
                                 int pageSize,
                                 String parameters,
                                 Response.Listener<ApiResponse<GinteractionTypeList>> listener,
                                 Response.ErrorListener errorListener);


    //删除互动
    ApiRequest<?>  deleteInteractionByInterID(Context context,
                                        int phoneUserID,
                                        int interID,
                                        String parameters,
                                        Response.Listener<ApiResponse<Void>> listener,
                                        Response.ErrorListener errorListener);

    //添加互动
    ApiResponse<Void>  addInteraction(
                                         String parameters,
                                         String typeCode,
                                         String typeName,
                                         String interactionTitle,
                                         String interactionDescription,
                                         int phoneUserID,
                                         String state)
            throws SimpleHttpException, IOException;

    //获取某条互动
    ApiRequest<?>  getInteractionByInterID(Context context,
                             int phoneUserID,
                             int interID,
                             String parameters,
                             Response.Listener<ApiResponse<Ginteraction>> listener,
                             Response.ErrorListener errorListener);


    //获取某条互动的评论
    ApiRequest<?>  getInteractionDiscussByPage(Context context,
                                         int phoneUserID,
                                         int interID,
                                         String sortType,
                                         String sortDirection,
                                         String parameters,
                                         Response.Listener<ApiResponse<Ginteractiondiscuss>> listener,
                                         Response.ErrorListener errorListener);

    //玩转首页的评论展示
    ApiRequest<?>  getAllInteractionDiscuss(Context context,
                                  int total,
                                  int phoneUserID,
                                  String verifyCode,
                                  Response.Listener<ApiResponse<GinteractiondiscussList>> listener,
                                  Response.ErrorListener errorListener);

    //删除互动的评论
    ApiRequest<?>  deleteInteractionDiscussByID(Context context,
                                        int discussID,
                                        String temp,
                                        Response.Listener<ApiResponse<Void>> listener,
                                        Response.ErrorListener errorListener);

    //给互动添加点赞评论等
    ApiRequest<?>  addInteractionDicuessByInterID(Context context,
                                          int upLiuCount,
                                          int delCount,
                                          int discussCount,
                                          String data,
                                          String phoneUserID,
                                          Response.Listener<ApiResponse<Data>> listener,
                                          Response.ErrorListener errorListener);

    //按实体按评论分页取值
    ApiRequest<?>  getThirdEntityDiscussByPage(Context context,
                                         int entityId,
                                         int userId,
                                         int pageIndex,
                                         int pageSize,
                                         String verifyCode,
                                         Response.Listener<ApiResponse<Gthirdentitydiscuss>> listener,
                                         Response.ErrorListener errorListener);

    //给文章内容点赞
    ApiRequest<?>  addNewsBePraised(Context context,
                                  int newsID,
                                  int phoneUserID,
                                  String verifyCode,
                                  Response.Listener<ApiResponse<Void>> listener,
                                  Response.ErrorListener errorListener);

    //取消给文章内容点赞
    ApiRequest<?>  cancelNewsBePraised(Context context,
                                      int newsID,
                                      int phoneUserID,
                                      String verifyCode,
                                      Response.Listener<ApiResponse<Void>> listener,
                                      Response.ErrorListener errorListener);

    //对三级实体的评论或评价
    ApiRequest<?>  addThirdEntityDicuessByID(Context context,
                                       int thirdEntityID,
                                       int replyID,
                                       int phoneUserID,
                                       String discuss,
                                       String temp,
                                       Response.Listener<ApiResponse<Data>> listener,
                                       Response.ErrorListener errorListener);

    //删除三级实体评论
    ApiRequest<?>  deleteThirdEntityDiscussByID(Context context,
                                        int thirdEntityDiscnssID,
                                        String temp,
                                        Response.Listener<ApiResponse<Void>> listener,
                                        Response.ErrorListener errorListener);


    //按参数删除三级实体
    ApiRequest<?>  deleteThirdEntity(Context context,
                                   int thirdEntityID,
                                   String temp,
                                   Response.Listener<ApiResponse<Void>> listener,
                                   Response.ErrorListener errorListener);

    //保存修改三级实体
    ApiResponse<GthirdentityMy> saveOrUpdateGthirdentity(Context context, GthirdentityMy thirdentity,
                                                                         CustomMultiPartEntity.ProgressListener listener,
                                                                         int index,
                                                                         String parameter,
                                                                         String loginSn)
            throws SimpleHttpException, IOException;

    //我的按参数展示三级实体
    ApiRequest<?>  getMyThirdEntity(Context context,
                                  int phoneUserID,
                                  int userType,
                                  int thirdType,
                                  int hot,
                                  String secondEntity,
                                  Response.Listener<ApiResponse<GthirdentityMy>> listener,
                                  Response.ErrorListener errorListener);


    //下架删除三级实体
    ApiRequest<?>  onSaleoffSaleThirdEntity(Context context,
                                  int thirdEntityID,
                                  int phoneUserID,
                                  String parameter,
                                  Response.Listener<ApiResponse<Void>> listener,
                                  Response.ErrorListener errorListener);


    //获取我的三级实体详情
    ApiRequest<?>  getMyThirdEntityDetail(Context context,
                                  int thirdEntityID,
                                  int phoneUserID,
                                  String temp,
                                  Response.Listener<ApiResponse<Gthirdentity>> listener,
                                  Response.ErrorListener errorListener);

    //我的动态
    ApiRequest<?>  getThirdEntityDynamic(Context context,
                                 String phoneUserID,
                                 String pageIndex,
                                 String pageSize,
                                 String noUse,
                                 Response.Listener<ApiResponse<Gdynamic>> listener,
                                 Response.ErrorListener errorListener);


    //测试我的动态
    ApiRequest<?>  getThirdEntityDynamic2(Context context,
                                        String phoneUserID,
                                        String pageIndex,
                                        String pageSize,
                                        String noUse,
                                        Response.Listener<ApiResponse<GnewPublish>> listener,
                                        Response.ErrorListener errorListener);

    //获取资讯类型
    ApiRequest<?>  getInformationType(Context context,
                                        String verifyCode,
                                        Response.Listener<ApiResponse<GinformationType>> listener,
                                        Response.ErrorListener errorListener);

    //分页获取资讯
    ApiRequest<?>  getInformationWithPage(Context context,
                                        String phoneUserID,
                                        String typeID,
                                        String pageIndex,
                                        String pageSize,
                                        String keyWord,
                                        int sortType,
                                        String verifyCode,
                                        Response.Listener<ApiResponse<Ginfor>> listener,
                                        Response.ErrorListener errorListener);

    //获取资讯详情
    ApiRequest<?>  getInformationDetail(Context context,
                                        String informationID,
                                        String phoneUserID,
                                        Response.Listener<ApiResponse<GinformationDetail>> listener,
                                        Response.ErrorListener errorListener);

    //分页获取我的资讯
    ApiRequest<?>  getMyInformationWithPage(Context context,
                                        String phoneUserID,
                                        String typeID,
                                        String pageIndex,
                                        String pageSize,
                                        String sortType,
                                        String verifyCode,
                                        Response.Listener<ApiResponse<GinformationMy>> listener,
                                        Response.ErrorListener errorListener);

    //获取我的资讯详情
    ApiRequest<?>  getMyInformationDetail(Context context,
                                        String informationID,
                                        String phoneUserID,
                                        Response.Listener<ApiResponse<GinformationDetail>> listener,
                                        Response.ErrorListener errorListener);

    //删除资讯
    ApiRequest<?>  deleteInformation(Context context,
                                        int informationID,
                                        String verifyCode,
                                        Response.Listener<ApiResponse<Void>> listener,
                                        Response.ErrorListener errorListener);

    //保存修改资讯
    ApiResponse<GinformationMy> saveOrUpdateGInformation(Context context, GinformationMy information,
                                                                         CustomMultiPartEntity.ProgressListener listener,
                                                                         int index,
                                                                         String parameter)
            throws SimpleHttpException, IOException;


    //为二级实体添加标签
    ApiRequest<?>  addEntityLabel(Context context,
                                          String ID,
                                          String label,
                                          Response.Listener<ApiResponse<Data>> listener,
                                          Response.ErrorListener errorListener);

    // 增加广告浏览量
    ApiRequest<?>  updateAdvertisementViewCount(Context context,
                                        int adsID,
                                        String temp,
                                        Response.Listener<ApiResponse<Data>> listener,
                                        Response.ErrorListener errorListener);

    //我的二级实体按参数获取
    ApiRequest<?>  getMySecondEntity(Context context,
                                       int sortType,
                                       String THN,
                                       Response.Listener<ApiResponse<Gsecondentity>> listener,
                                       Response.ErrorListener errorListener);

    //上传衣物图片
    ApiResponse<ClothesDetail>  uploadClothesPhoto(Context context,
                                                          String userId,
                                                          String entityId,
                                                          ClothesDetail thirdEntityDetail)
            throws SimpleHttpException, IOException;

    //我的电子标签列表
    ApiRequest<?>  getEBagListByPage(Context context,
                                    int pageIndex,
                                    int pageSize,
                                    int orderBy,
                                    int positionId,
                                    String temp,
                                    Response.Listener<ApiResponse<GgroupList>> listener,
                                    Response.ErrorListener errorListener);


    //我的电子标签详情
    ApiRequest<?>  getEBagInfoByID(Context context,
                                    int userID,
                                    int parentID,
                                    String temp,
                                    Response.Listener<ApiResponse<GebagDetail>> listener,
                                    Response.ErrorListener errorListener);


    //按页获取电子商品列表
    ApiRequest<?>  getECommodityListByPage(Context context,
                                        int phoneUserID,
                                        int pageIndex,
                                        int pageSize,
                                        String temp,
                                        Response.Listener<ApiResponse<GebagGoods>> listener,
                                        Response.ErrorListener errorListener);

    //按id获取电子商品详情
    ApiRequest<?>  getECommodityInfoByID(Context context,
                                       int ID,
                                       int userID,
                                       int transmit,
                                       String temp,
                                       Response.Listener<ApiResponse<GebagGoodsDetail>> listener,
                                       Response.ErrorListener errorListener);


    //点赞电子商品
    ApiRequest<?>  likeECommodity(Context context,
                                        int ID,
                                        int userID,
                                        String temp,
                                        Response.Listener<ApiResponse<Void>> listener,
                                        Response.ErrorListener errorListener);

    //点踩电子商品
    ApiRequest<?>  dislikeECommodity(Context context,
                                        int ID,
                                        int userID,
                                        String temp,
                                        Response.Listener<ApiResponse<Void>> listener,
                                        Response.ErrorListener errorListener);

    //购买电子商品
    ApiRequest<?>  buyECommodity(Context context,
                                        int ID,
                                        int userID,
                                        String temp,
                                        Response.Listener<ApiResponse<Void>> listener,
                                        Response.ErrorListener errorListener);

    //购买电子标签
    ApiRequest<?>  buyEBag(Context context,
                                    int ID,
                                    int posiition,
                                    int cnt,
                                    int price,
                                    String temp,
                                    Response.Listener<ApiResponse<Void>> listener,
                                    Response.ErrorListener errorListener);

    //模糊搜索实体按类型，关键词，并排序
    ApiRequest<?>  getEntitysWithPageBySearchKeys(Context context,
                                              String keyWord,
                                              int pageIndex,
                                              int pageSize,
                                              int sortType,
                                              int entityType,
                                              int posiitonID,
                                              int appType,
                                              String parameter,
                                              Response.Listener<ApiResponse<GmixEntity>> listener,
                                              Response.ErrorListener errorListener);

    //获取轮播图
    ApiRequest<?>  getNewsBanner(Context context,
                                           int pageIndex,
                                           int pageSize,
                                           int posiitonID,
                                           String parameter,
                                           Response.Listener<ApiResponse<GmixEntity>> listener,
                                           Response.ErrorListener errorListener);

    //获取新闻块
    ApiRequest<?>  getEntityBanner(Context context,
                                          int pageIndex,
                                          int pageSize,
                                          int categoryID,
                                          String parameter,
                                          Response.Listener<ApiResponse<GmixEntity>> listener,
                                          Response.ErrorListener errorListener);

    //获取某个用户的图库
    ApiRequest<?>  getUserAnalbumByUserID(Context context,
                                         int userID,
                                         int type,
                                         String parameters,
                                         Response.Listener<ApiResponse<Galbum>> listener,
                                         Response.ErrorListener errorListener);

    //获取用户的衣柜列表
    ApiRequest<Clothes>  getUserClothesPressListByUserID(Context context,
                                          String userID,
                                          String friendID,
                                          String parameters,
                                          Response.Listener<ApiResponse<Clothes>> listener,
                                          Response.ErrorListener errorListener);

    //获取个人中心信息
    ApiRequest<MyCenterInfo>  getMyCenterInfo(Context context, String begindate, String enddate, String ClothesName,
                                         String userID, int type,
                                         Response.Listener<ApiResponse<MyCenterInfo>> listener,
                                         Response.ErrorListener errorListener);

    //获取分享的图片详情
    ApiRequest<ClothesDetail>  getClothesPhotoListByPress(Context context,
                                                                     String userID,
                                                                     String friendID,
                                                                     int pageIndex,
                                                                     int pageSize,
                                                                     String verifyCode,
                                                                     Response.Listener<ApiResponse<ClothesDetail>> listener,
                                                                     Response.ErrorListener errorListener);

    //模糊搜索图片的属性
    ApiRequest<ClothesDetail>  getClothesPhotoLikeName(Context context,
                                                                  String keyWord,
                                                                  String clothesPressID,
                                                                  String friendID,
                                                                  String verifyCode,
                                                                  Response.Listener<ApiResponse<ClothesDetail>> listener,
                                                                  Response.ErrorListener errorListener);

    //按参数删除衣物图片
    ApiRequest<?>  delClothesByID(Context context,
                                        int clothesPressID,
                                        String phoneUserID,
                                        Response.Listener<ApiResponse<Void>> listener,
                                        Response.ErrorListener errorListener);

    //获取某张照片详细信息
    ApiRequest<ClothesDetail>  getClothesByID(Context context,
                                          int clothesPressID,
                                          String clothesID,
                                          String phoneUserID,
                                          Response.Listener<ApiResponse<ClothesDetail>> listener,
                                          Response.ErrorListener errorListener);

    //获取该图库的图片
    ApiRequest<?>  getAnalbumPhotosByID(Context context,
                                            int clothesID,
                                            String verifyCode,
                                            Response.Listener<ApiResponse<Gphoto>> listener,
                                            Response.ErrorListener errorListener);

    //添加搭配
    ApiResponse<CollocationInfo> AddCollocation(
            Context context, String userID, String collocationName, String collocationDesc, String collocationTags, List<File> appImage) throws SimpleHttpException, IOException;

    //修改搭配
    ApiResponse<CollocationInfo> UdateCollocation(
            Context context, String userID, String collocationName, int collocationID, String collocationDesc, String collocationTags, String verifyCode, List<File> appImage) throws SimpleHttpException, IOException;

    //删除搭配
    ApiRequest<Void>  DelCollocationByID(Context context,
                                            String userID,
                                            int collocationID,
                                            Response.Listener<ApiResponse<Void>> listener,
                                            Response.ErrorListener errorListener);

    //搭配列表
    ApiRequest<CollocationInfo>  GetCollocationList(
            Context context,  int userID, int pageNum,int pageCount,  int PressID, String verifyCode,
            Response.Listener<ApiResponse<CollocationInfo>> listener,
            Response.ErrorListener errorListener);

    //搭配详情
    ApiRequest<CollocationDetailNode>  GetCollocationById(Context context,
                                                   int collocationID,
                                                   String verifyCode,
                                                   Response.Listener<ApiResponse<CollocationDetailNode>> listener,
                                                   Response.ErrorListener errorListener);

    //总场景分享
    ApiRequest<Void>  shareMyAnalbumOrClothes(Context context,
            int userId ,String shareTel ,String imglur,int ogtyp ,int shrtyp ,int shareId ,String shareImgUrl,String content ,
            Response.Listener<ApiResponse<Void>> listener,
            Response.ErrorListener errorListener);

    //获取衣柜权限
    ApiRequest<FriendWardrobeAuth>  getWordrobeAuth(Context context,
                                                                   String phoneNumber,
                                                                   int friendID,
                                                                   String verifyCode,
                                                                   Response.Listener<ApiResponse<FriendWardrobeAuth>> listener,
                                                                   Response.ErrorListener errorListener);

    //设置衣柜权限
    ApiRequest<?>  setWordrobeAuth(Context context,
                                            String params,
                                            int friendID,
                                            String image,
                                            String authPath,
                                            Response.Listener<ApiResponse<Void>> listener,
                                            Response.ErrorListener errorListener);

    // 建议反馈
    ApiRequest<?>  addFeedBack(Context context, String content, String contact,String verifyCode,
                                     Response.Listener<ApiResponse<Void>> listener,
                                     Response.ErrorListener errorListener);

    //新建图库
    ApiRequest<?>  addAnalbum(Context context,
                            String verifyCode,
                            int user,
                            String ablumName,
                            Response.Listener<ApiResponse<Galbum>> listener,
                            Response.ErrorListener errorListener);


    //删除图库
    ApiRequest<?>  delAnalbumByID(Context context,
                                    int ablumnID,
                                    String verifyCode,
                                    Response.Listener<ApiResponse<Void>> listener,
                                    Response.ErrorListener errorListener);



    //修改图库
    ApiRequest<?>  updAnalbumByID(Context context,
                                    String ablumName,
                                    int typeID,
                                    String description,
                                    int ablumID,
                                    String temp,
                                    Response.Listener<ApiResponse<Void>> listener,
                                    Response.ErrorListener errorListener);

    //设置图库封面
    ApiRequest<?>  setAnalbumFirstPhoto(Context context,
                                                    String ablumID,
                                                    int photoID,
                                                    String ablumName,
                                                    Response.Listener<ApiResponse<Void>> listener,
                                                    Response.ErrorListener errorListener);



    // 查询图库的图片信息
    ApiRequest<?>  getAnalbumPhotoInfoByID(Context context,
                                                 int analbumID,
                                                 String temp,
                                                 Response.Listener<ApiResponse<Gphoto>> listener,
                                                 Response.ErrorListener errorListener);



    //获取图库信息详情
    ApiRequest<?>  getAnalbumInfoByID(Context context,
                                          int analbumID,
                                          String temp,
                                          Response.Listener<ApiResponse<Galbum>> listener,
                                          Response.ErrorListener errorListener);

    //获取图库上的评论
    ApiRequest<?>  getAnalbumDiscussListByID(Context context,
                                                int analbumID,
                                                String temp,
                                                Response.Listener<ApiResponse<GphotoDiscuss>> listener,
                                                Response.ErrorListener errorListener);


    //给返回的图库评论添加评论
    ApiRequest<?>  addAnalbumDiscuss(Context context,
                                           String verifyCode,
                                           int phoneUserID,
                                           int analbumID,
                                           int replayID,
                                           String discuss,
                                           Response.Listener<ApiResponse<Void>> listener,
                                           Response.ErrorListener errorListener);



    //删除图库评论
    ApiRequest<?>  delAnalbumDiscussByID(Context context,
                                            int analbumDiscussID,
                                            String verifyCode,
                                            Response.Listener<ApiResponse<Void>> listener,
                                            Response.ErrorListener errorListener);

    //查询图片是否被点赞
    ApiRequest<?>  getIsAnalbumbePraised(Context context,
                                             int analbumID,
                                             int phoneUserID,
                                             String temp,
                                             Response.Listener<ApiResponse<Integer>> listener,
                                             Response.ErrorListener errorListener);

    //给分享的照片点赞
    ApiRequest<?>  bePraiseAnalbumPhoto(Context context,
                                                int analbumPhotoID,
                                                int phoneUserID,
                                                String verifyCode,
                                                Response.Listener<ApiResponse<Void>> listener,
                                                Response.ErrorListener errorListener);




    //取消给分享的照片点赞
    ApiRequest<?>  cancelBePraiseAnalbumPhoto(Context context,
                                           int analbumPhotoID,
                                           int phoneUserID,
                                           String verifyCode,
                                           Response.Listener<ApiResponse<Void>> listener,
                                           Response.ErrorListener errorListener);

    //删除该图库的图片
    ApiRequest<?>  delAnalbumPhotoByID(Context context,
                                           int phoneUserID,
                                           String analbumPhotoGUID,
                                           Response.Listener<ApiResponse<Void>> listener,
                                           Response.ErrorListener errorListener);

    //移动图库的图片
    ApiRequest<?>  moveAnalbumPhotoByID(Context context,
                                            int userID,
                                            int toAnalbumID,
                                            String fromAnalbumID,
                                            Response.Listener<ApiResponse<Void>> listener,
                                            Response.ErrorListener errorListener);


}
