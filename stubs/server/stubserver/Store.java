/*
 * The stand-in server's data and rules (see StubServer): tables of JSON records, under the models'
 * @JSONField names, and one table ENDPOINTS from each endpoint to its operation, collection and
 * key params; special operations only where an endpoint does more than one table operation.
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class Store {

	/** Each collection and its id field. */
	private static final String[] TABLES = {"users UserID", "friends FriendID", "messages ChatMessageID",
			"systemmessages SystemMessageID", "labels LabelID", "feedbacks FeedbackID", "tabletraces TableName",
			"configs SystemConfigID", "versions NewVersionID", "cities AreaID", "industries IndustryID",
			"goodstypes GoodsTypeID", "exhibitions ExhibitionID", "exhibitionareas ExhibitionAreaID",
			"exhibitors ExhibitorID", "goods GoodsID", "exhibitorfavorites ExhibitorFavoriteID", "news NewsID",
			"newspraises PraiseID", "ads AdvertisementID", "searchkeywords Id", "assortments AssortmentID",
			"firstentities FirstEntityID", "secondentities SecondEntityID", "thirdentities ThirdEntityID",
			"secondfavorites SecondEntityFavoriteID", "thirdfavorites ThirdEntityFavoriteID", "thirddiscuss DiscussID",
			"informations InformationID", "informationtypes InformationTypeID", "interactions InteractionID",
			"interactiontypes InteractionTypeID", "interactiondiscuss DiscussID", "interactionpraises PraiseID",
			"albums AlbumID", "photos AlbumPhotoID", "photodiscuss AlbumDiscussID", "photopraises PraiseID",
			"clothespresses ClothesPressID", "clothes ClothesPhotoID", "collocations ClothesCollocationID",
			"collocationphotos CollocationPhotoID", "wardrobeauths AuthID", "groups GroupID",
			"commodities ThirdEntityID", "commoditylikes LikeID"};

	private static final String INTER = " PublishUserName=.users(UserID/PublishUserID):NickName"
			+ " PublishUserPhotoURL=.users(UserID/PublishUserID):ProfilePhotoURL UserType=.users(UserID/PublishUserID):UserType"
			+ " BePraisedCount=#interactionpraises DiscussCount=#interactiondiscuss(EntityID/InteractionID)"
			+ " IsBePraised=?interactionpraises(InteractionID,UserID@)";
	private static final String DISCUSS = " NickName=.users(UserID):NickName NickPhotoURL=.users(UserID):ProfilePhotoURL"
			+ " ToNickName=.users(UserID/ToUserID):NickName ToNickPhotoURL=.users(UserID/ToUserID):ProfilePhotoURL"
			+ " FriendMark=.friends(SlavePhoneUserID/UserID,UserID@):FriendRemark"
			+ " ToFriendMark=.friends(SlavePhoneUserID/ToUserID,UserID@):FriendRemark AddTimeString=%AddTime";
	private static final String USER = " SlavePhoneUserID=%UserID BirthdayString=%Birthday Label=*labels(LabelID<LabelIDs)"
			+ " SecondEntityName=.secondentities(SecondEntityID):SecondEntityName";
	private static final String GOODS = " IsFavorited=?thirdfavorites(ThirdEntityID,UserID@) BeFavoritedCount=#thirdfavorites"
			+ " DiscussCount=#thirddiscuss(EntityID/ThirdEntityID) Label=*labels(LabelID<LabelIDs)"
			+ " GuessList=*thirdentities(AssortmentID,StateA'0) ThirdEntityUserID=.secondentities(SecondEntityID):SecondEntityUserID"
			+ " ThirdEntityCount=#thirdentities(SecondEntityID) +secondentities(SecondEntityID)";
	private static final String SHOP = " ThirdEntityList=*thirdentities(SecondEntityID,StateA'0) Label=*labels(LabelID<LabelIDs)"
			+ " FirstEntityName=.firstentities(FirstEntityID):FirstEntityName AssortmentName=.assortments(AssortmentID):AssortmentName"
			+ " EntityAreaName=.cities(AreaID/EntityAreaID):AreaName WebUrl=%WebURL";
	private static final String INFO = " AddTimeString=%AddTime TypeName=.informationtypes(InformationTypeID/TypeID):InformationTypeName"
			+ " +secondentities(SecondEntityID) WebUrl=%WebURL WebURLType=%WebUrlType";
	private static final String PHOTO = " NickName=.users(UserID):NickName ProfilePhotoURL=.users(UserID):ProfilePhotoURL"
			+ " AlbumName=.albums(AlbumID):AlbumName DiscussCount=#photodiscuss(PhotoID/AlbumPhotoID) PraiseCount=#photopraises";
	private static final String CLOTHES = " ClothesPressName=.clothespresses(ClothesPressID):ClothesPressName";

	/**
	 * Endpoint, operation, collection, then tokens. Operations: one (a record, or an error), list,
	 * page (params pageSize and pageNumber, totalcount), add (the new record), new (add giving
	 * {Result: id}), set, save (set when the id param names a record, else add), del, on and off
	 * (a relation record made or removed), exists (1 or 0), or a special one (see special).
	 * Tokens, where a value is a param name (any case), 'literal, @ (the caller's UserID), @Field
	 * (the caller's field), $now, name* (params name0, name1... comma-joined), or coll(param).Field:
	 *   !  a valid session is needed (a session key is any param's value)   @param  the caller by id
	 *   F=v  F equals v (v may be a|b)   F?v  the same unless v is empty, 0 or -1   F|G~v  contains v
	 *   F^coll:G(conds)  F is a G of the coll records meeting conds (with (P=param)*: or of their children, down the tree)   F:v  sets F   F++  counts up
	 *   F!v  sets F of the records answered, after answering   >F <F  sorts   #N  ret when empty (99)
	 *   -  the answer carries no data (the app reads it as ApiResponse<Void>, which data would fail)
	 * Decorations of each answered record, with conds on coll records (F/G: coll.F = record.G,
	 * F<G: coll.F is in the comma list record.G, F@: = the caller, F'x, F=param, F: = record.F;
	 * none: the record's id field):
	 *   N=#coll(conds) count   N=?coll(conds) 0/1   N=*coll(conds) records   N=,coll(conds):F joined
	 *   N=.coll(conds):F first (unless N is set)   N=>coll(conds):F the largest (0 if none)
	 *   N=%F copy of a field (or 'literal)
	 *   +coll(conds) the fields of the first match join in.
	 */
	private static final String[] ENDPOINTS = {
			// users, friends, chat, system messages
			"sendSMS sms users", "sendSMSByAccount sms users", "addPhoneUser register users",
			"addSecondUser adduser users", "phoneUserLogin login users" + USER, "testPhoneUserLogin login users" + USER,
			"test one users ! UserID=@" + USER, "resetPhoneUserPassword reset users",
			"modifyPhoneUserPassword password users !",
			"updatePhoneUser set users - ! UserID=@ NickName:nickName PhoneNumber:phoneNumber QQ:qq Gender:gender"
					+ " Birthday:birthday CompanyName:companyName Position:position AreaID:cityID IndustryIDs:industryIDs"
					+ " Zodiac:zodiac Constellation:constellation LabelIDs:labelIDs" + USER,
			"updatePhoneUserProfilePhoto set users ! UserID=@ ProfilePhotoURL:photo" + USER,
			"testUpdatePhoneUserProfilePhoto set users ! UserID=@ ProfilePhotoURL:photo" + USER,
			"updatePhoneUserBackground set users ! UserID=@ BackgroundImg:photo" + USER,
			"createQRCodeByPhoneUserID qrcode users !",
			"getPhoneUserByPhoneUserName list users ! NickName|UserName~phoneUserName" + USER,
			"getFriendByLikeUserName list users NickName|UserName|PhoneNumber~userName UserName=%NickName"
					+ " IsEntity=?secondentities(SecondEntityUserID/UserID)",
			"getPhoneUserByPhoneUserID one users UserID=phoneUserID" + USER,
			"getPhoneUserByPhoneUserIDandFriendID one users ! UserID=friendID" + USER
					+ " IsFriend=?friends(SlavePhoneUserID/UserID,UserID@) FriendRemark=.friends(SlavePhoneUserID/UserID,UserID@):FriendRemark"
					+ " AnalbumImgList=,photos(UserID,Status'0):AlbumPhotoName ClothesImgList=,clothes(UserID,Status'0):ClothesPhotoName",
			"getFriendByPhoneUserID list friends ! UserID=@ +users(UserID/SlavePhoneUserID) UserID=%SlavePhoneUserID"
					+ " NewMessageCount=#messages(SenderID/SlavePhoneUserID,ReceiverID@,State'0)"
					+ " SecondEntityName=.secondentities(SecondEntityID):SecondEntityName",
			"addFriendRequestByMasterPhoneUserIDandSlavePhoneUserID friendreq users !",
			"addFriendByMasterPhoneUserIDandSlavePhoneUserID friendyes users !",
			"rejectFriendRequestBySystemMessageID friendno users !", "addFriendByChat friendchat users !",
			"deleteFriendByMasterPhoneUserIDandSlavePhoneUserID unfriend users !",
			"updateFriendRemark set friends - ! UserID=@ SlavePhoneUserID=slavePhoneUserID FriendRemark:remarks",
			"getMessageBySenderIDandReceiverID list messages ! SenderID=senderID ReceiverID=@ State='0 <ChatMessageID State!'1"
					+ " IsSendMessage=%'0",
			"sendMessageBySenderIDandReceiverID add messages ! SenderID:@ ReceiverID:receiverID ChatMessageContent:messageContent"
					+ " State:'0 AddTimeString:$now IsSendMessage:'1 SenderProfilePhotoURL:@ProfilePhotoURL"
					+ " ReceiverProfilePhotoURL:users(receiverID).ProfilePhotoURL",
			"getSystemMessageWithPage page systemmessages @phoneUserID SlaveUserID=@|'0 >SystemMessageID",
			"getSystemTips tips users @userID", "getNewsEntityInterTips tips users @userID", "getTotalPage maintips users @userID",
			"getMyCenterInfo center users !", "getUsersCount userscount users",
			"getAllSystemFeature list labels LabelType='1", "addFeature new labels ! LabelName:featureName LabelType:'1 UserID:@",
			"removeFeature del labels ! LabelID=labelID UserID=@",
			"addEntityLabel labels labels !",
			"addFeedBack add feedbacks - Content:content Contact:contact UserID:@",
			// app settings and dictionaries
			"getAllTableTrace list tabletraces", "getAppXMLbySystemConfigID one configs SystemConfigID='1",
			"checkAndroidVersion one versions >NewVersionID", "getCityArea list cities", "getIndustry list industries",
			"getAllGoodsType list goodstypes", "getSearchKey list searchkeywords >Count",
			"getAssortment list assortments ParentID='0 <SortOrderNo", "getAssortmentByParentID list assortments ParentID=parentID <SortOrderNo",
			"getFirstEntity list firstentities AreaID?areaID", "getInformationType list informationtypes",
			"getInteractiontype list interactiontypes <SortOrderNo",
			// ads (Position: 2 market, 3 search, 4 interaction, 5 information, 11-14 home top, banner, keyword, recommend)
			"getAdvertisementList page ads Position=position AreaID?areaID >AdvertisementID",
			"getAdvertisementList2 page ads Position=position AreaID?areaID >AdvertisementID",
			"getRecommendInfoByPage page ads Position='14 AreaID?areaID >AdvertisementID",
			"getNewsBanner page ads Position='15 AreaID?areaID >AdvertisementID", "getEntityBanner page ads Position='16 AreaID?areaID >AdvertisementID",
			"updateAdvertisementViewCount set ads AdvertisementID=advertisementID ViewCount++",
			// trade fairs
			"getExhibitionByExhibitionID one exhibitions ExhibitionID=exhibitionID ViewCount++",
			"getAreaByExhibitionID list exhibitionareas ExhibitionID=exhibitionID",
			"getIsRecommendExhibitorByExhibitionIDWithPage page exhibitors ExhibitionID=exhibitionID IsRecommend='1",
			"getExhibitorByExhibitionIDWithPage page exhibitors ExhibitionID=exhibitionID AreaId?exhibitionAreaID",
			"getExhibitorByExhibitionIDandKeyWordWithPage page exhibitors ExhibitionID=exhibitionID AreaId?exhibitionAreaID"
					+ " ExhibitorName|Introduction~keyWord",
			"getExhibitorByExhibitorIDandPhoneUserID one exhibitors @phoneUserID ExhibitorID=exhibitorID ViewCount++"
					+ " IsFavorited=?exhibitorfavorites(ExhibitorID,UserID@)",
			"actFavoriteExhibitorByPhoneUserID on exhibitorfavorites @phoneUserID UserID=@ ExhibitorID=exhibitorID ExhibitionID:exhibitionID",
			"actCancelFavoriteExhibitorByPhoneUserID off exhibitorfavorites @phoneUserID UserID=@ ExhibitorID=exhibitorID",
			"getGoodsByGoodsID one goods GoodsID=goodsID ViewCount++",
			"getIsRecommendGoodsByIndustryIDandExhibitionIDWithPage page goods ExhibitionID=exhibitionID IndustryID?industryID IsRecommend='1",
			"getGoodsByExhibitorandExhibitionIDWithPage page goods ExhibitionID?exhibitionID ExhibitorID=exhibitorID",
			"getGoodsByIndustryIDandExhibitionIDWithPage page goods ExhibitionID=exhibitionID IndustryID?industryID",
			"getGoodsByKeyWordandExhibitionIDWithPage page goods ExhibitionID=exhibitionID GoodsName|Introduction~keyWord",
			// news
			"getNewsWithPage page news >NewsID BePraisedCount=#newspraises",
			"getNewsByNewsId one news @userID NewsID=newsID ViewCount++ BePraisedCount=#newspraises IsFavorited=?newspraises(NewsID,UserID@)",
			"addNewsBePraised on newspraises ! NewsID=newsID UserID=@", "cancelNewsBePraised off newspraises ! NewsID=newsID UserID=@",
			"addAndCancalBePraised praise users !",
			// shops (second entities) and their goods (third entities)
			"getSecondEntityListByPage page secondentities #9999 FirstEntityID?firstEntityID AssortmentID?typeID EntityAreaID?areaID State='0"
					+ " SecondEntityName|Introduction|Address~keyWords >IsTop" + SHOP,
			"getSecondEntityByEntityID one secondentities @userID SecondEntityID=secondEntityID ViewCount++" + SHOP
					+ " IsFavorited=?secondfavorites(SecondEntityID,UserID@) BeFavoritedCount=#secondfavorites ThirdEntityCount=#thirdentities"
					+ " FriendCount=#friends(UserID/SecondEntityUserID) SecondEntityDynamic=*informations(SecondEntityID,State'2)",
			"getMySecondEntity one secondentities ! SecondEntityUserID=@" + SHOP,
			"getMyShopEntity one secondentities ! SecondEntityUserID=@" + SHOP + " EntityID=%SecondEntityID TodayCount=%ViewCount"
					+ " FriendCount=#friends(UserID/SecondEntityUserID) MaxCharID=.messages(ReceiverID/SecondEntityUserID,State'0):ChatMessageID"
					+ " GoodsIDs=,thirdentities(SecondEntityID):ThirdEntityID MaxDiscussID=>thirddiscuss(EntityID<GoodsIDs):DiscussID",
			"addUpdateSecondEntity shop secondentities ! SecondEntityUserID=@ SecondEntityName:shopName AssortmentID:assortmentID"
					+ " FirstEntityID:firstEntityID Contact:contact PhoneNumber:phoneNumber QQ:qq ProvinceName:province CityName:city"
					+ " AreaName:district Address:address WebURL:webURL LicensePhotoURL:businessPhoto ShowPhotosURL:shopPhotos*"
					+ " Introduction:introduction LabelIDs:labels EntityAreaID:areaID SecondEntityUserID:@ EntityID=%SecondEntityID",
			"getSecondEntityFavoriteByUserID page secondfavorites ! UserID=@ >SecondEntityFavoriteID +secondentities(SecondEntityID)"
					+ " ThirdEntityList=*thirdentities(SecondEntityID,StateA'0) EntityContent=%Introduction",
			"favoriteSecondEntity on secondfavorites ! UserID=@ SecondEntityID=secondEntityID",
			"cancelFavoriteSecondEntity off secondfavorites ! UserID=@ SecondEntityID=secondEntityID",
			"getThirdEntityDetail one thirdentities @userID ThirdEntityID=thirdEntityID ViewCount++" + GOODS,
			"getMyThirdEntityDetail one thirdentities ! ThirdEntityID=thirdEntityID SecondEntityID=@SecondEntityID" + GOODS
					+ " AssortmentName=.assortments(AssortmentID):AssortmentName SecondAssortmentID=.assortments(AssortmentID):ParentID"
					+ " SecondAssortmentName=.assortments(AssortmentID/SecondAssortmentID):AssortmentName"
					+ " FirstAssortmentID=.assortments(AssortmentID/SecondAssortmentID):ParentID"
					+ " FirstAssortmentName=.assortments(AssortmentID/FirstAssortmentID):AssortmentName",
			"getThirdEntitySimpleBySecondEntity page thirdentities SecondEntityID=secondEntityID StateA='0 StateB='0 >ThirdEntityID"
					+ " EntityID=%ThirdEntityID EntityType=%'3",
			"getThirdEntityPiazzaWithPage page thirdentities AssortmentID^assortments:AssortmentID(ParentID=typeID)* StateA='0 StateB='0 ThirdEntityName|Introduction~keyWords"
					+ " >ThirdEntityID +secondentities(SecondEntityID)",
			"getEntitysWithPageBySearchKeys page thirdentities #9999 StateA='0 StateB='0 ThirdEntityName|Introduction~keyWords"
					+ " AssortmentID^assortments:AssortmentID(ParentID=typeID)* SecondEntityID^secondentities:SecondEntityID(FirstEntityID=firstEntityID) >ThirdEntityID"
					+ " EntityID=%ThirdEntityID EntityName=%ThirdEntityName EntityType=%'3 PhotoUrl=%DefaultPhotoURL"
					+ " Address=.secondentities(SecondEntityID):Address",
			"getMyThirdEntity mine thirdentities ! SecondEntityID=@SecondEntityID >ThirdEntityID Label=%LabelIDs"
					+ " BeFavoritedCount=#thirdfavorites MaxDicussID=>thirddiscuss(EntityID/ThirdEntityID):DiscussID",
			"saveOrUpdateGthirdentity save thirdentities ! SecondEntityID=@SecondEntityID ThirdEntityName:ThirdEntityName"
					+ " AssortmentID:AssortmentID Introduction:Introduction Price:Price SaleURL:parameter LabelIDs:Label PhotoURL:PhotoURL"
					+ " DefaultPhotoURL:DefaultPhotoURL EntityAreaID:index Distinctno:Distinctno SecondEntityID:@SecondEntityID"
					+ " StateA:'0 StateB:'0 Label=%LabelIDs",
			"onSaleoffSaleThirdEntity set thirdentities - ! ThirdEntityID=thirdEntityID SecondEntityID=@SecondEntityID StateA:sale",
			"deleteThirdEntity del thirdentities ! ThirdEntityID=thirdEntityID SecondEntityID=@SecondEntityID",
			"storeFavoriteThirdEntity on thirdfavorites ! UserID=@ ThirdEntityID=thirdEntityID",
			"cancelFavoriteThirdEntity off thirdfavorites ! UserID=@ ThirdEntityFavoriteID=thirdEntityFavoriteID",
			"cancelFavoriteThirdEntityByUserIDandThirdEntityID off thirdfavorites ! UserID=@ ThirdEntityID=thirdEntityID",
			"getFavoriteByPhoneUserIDWithPage page thirdfavorites ! UserID=@ >ThirdEntityFavoriteID +thirdentities(ThirdEntityID)"
					+ " +secondentities(SecondEntityID)",
			"getThirdEntityDiscussByPage page thirddiscuss EntityID=thirdEntityID >DiscussID" + DISCUSS,
			"addThirdEntityDicuessByID new thirddiscuss ! EntityID:thirdEntityID UserID:@ ToUserID:toUserID DiscussContent:content State:'0",
			"deleteThirdEntityDiscussByID del thirddiscuss ! DiscussID=discussID UserID=@",
			// information posts of shops
			"getInformationWithPage page informations State='2 TypeID?typeID EntityAreaID?areaID >InformationID" + INFO,
			"getInformationDetail one informations InformationID=informationID State='2 ViewCount++" + INFO,
			"getMyInformationWithPage mine informations ! SecondEntityID=@SecondEntityID >InformationID" + INFO,
			"getMyInformationDetail one informations ! InformationID=informationID SecondEntityID=@SecondEntityID" + INFO,
			"deleteInformation del informations ! InformationID=informationID SecondEntityID=@SecondEntityID",
			"saveOrUpdateGInformation save informations ! SecondEntityID=@SecondEntityID InformationName:InformationName"
					+ " Content:Content TypeID:TypeID PhotoURL:PhotoURL EntityAreaID:index Distinctno:Distinctno"
					+ " SecondEntityID:@SecondEntityID EntityID:@SecondEntityID PublishUserID:@ State:'2",
			"getThirdEntityDynamic page informations ! State='2 SecondEntityID^secondfavorites:SecondEntityID(UserID=userID)"
					+ " >InformationID" + INFO,
			"getThirdEntityDynamic2 feed informations ! #9999",
			// interactions (forum)
			"getInteractionPageInfo boards interactiontypes @userID <SortOrderNo InteractionCount=#interactions(InteractionTypeID,State'0)"
					+ " FirstInteraction=.interactions(InteractionTypeID,State'0):Title",
			"getInteractionWithPage page interactions @hostID InteractionTypeID?typeID AreaID?areaID State='0"
					+ " InteractionID^interactiondiscuss:EntityID(UserID=userID) >InteractionID" + INTER,
			"getMyInteractionWithPage page interactions ! PublishUserID=@ >InteractionID" + INTER,
			"getInteractionByInterID one interactions @userID InteractionID=interactionID ViewCount++" + INTER,
			"addInteraction add interactions - ! PublishUserID:@ Title:title Content:content InteractionTypeID:typeID AreaID:areaID"
					+ " PhotoURL:photo State:'0",
			"shareMyAnalbumOrClothes add interactions - ! PublishUserID:@ Title:title Content:content InteractionTypeID:typeID"
					+ " AreaID:areaID PhotoURL:photoName State:'0",
			"deleteInteractionByInterID del interactions ! InteractionID=interactionID PublishUserID=@",
			"getInteractionDiscussByPage page interactiondiscuss EntityID=interactionID <DiscussID" + DISCUSS,
			"getAllInteractionDiscuss discussall interactiondiscuss @userID EntityID=interactionID <DiscussID" + DISCUSS,
			"addInteractionDicuessByInterID new interactiondiscuss ! EntityID:interactionID UserID:@ ToUserID:toUserID"
					+ " DiscussContent:content State:'0 IsRead:'0",
			"deleteInteractionDiscussByID del interactiondiscuss ! DiscussID=discussID UserID=@",
			// e-bags
			"getEBagListByPage ebags groups AreaID?areaID >GroupID CommodityList=*commodities(GroupID)"
					+ " SecondEntityName=.secondentities(SecondEntityID):SecondEntityName CountComm=#commodities(GroupID)",
			"getEBagInfoByID one groups GroupID=groupID ViewCount++ CountComm=#commodities(GroupID)"
					+ " SecondEntityName=.secondentities(SecondEntityID):SecondEntityName FirstEntityName=.firstentities(FirstEntityID):FirstEntityName",
			"buyEBag buyebag groups @userID",
			"getECommodityListByPage page commodities GroupID=groupID LoveCount=#commoditylikes",
			"getECommodityInfoByID one commodities @userID ThirdEntityID=thirdEntityID ViewCount++ LoveCount=#commoditylikes"
					+ " IsLove=?commoditylikes(ThirdEntityID,UserID@)",
			"likeECommodity on commoditylikes ! UserID=@ ThirdEntityID=thirdEntityID",
			"dislikeECommodity off commoditylikes ! UserID=@ ThirdEntityID=thirdEntityID",
			"buyECommodity add thirdentities - ! SecondEntityID:@SecondEntityID ThirdEntityName:commodities(thirdEntityID).ThirdEntityName"
					+ " PhotoURL:commodities(thirdEntityID).PhotoURL DefaultPhotoURL:commodities(thirdEntityID).PhotoURL"
					+ " Introduction:commodities(thirdEntityID).Introduction StateA:'0 StateB:'0 Distinctno:'",
			// albums and photos
			"getUserAnalbumByUserID list albums ! UserID=userID >AlbumID PhotoCount=#photos(AlbumID) FirstPhoto=.photos(AlbumID):AlbumPhotoName",
			"getAnalbumInfoByID one albums AlbumID=albumID PhotoCount=#photos(AlbumID) FirstPhoto=.photos(AlbumID):AlbumPhotoName",
			"addAnalbum add albums ! AlbumName:albumName UserID:@ LookUserID:'",
			"updAnalbumByID set albums - ! AlbumID=albumID UserID=@ AlbumName:albumName LookUserID:lookUserIDs",
			"setAnalbumFirstPhoto set albums - ! AlbumID=albumID UserID=@ FirstPhoto:firstPhoto",
			"delAnalbumByID del albums ! AlbumID=albumID UserID=@",
			"getAnalbumPhotosByID list photos AlbumID=albumID >AlbumPhotoID" + PHOTO,
			"getAnalbumPhotoInfoByID one photos AlbumPhotoID=albumPhotoID" + PHOTO,
			"addAnalbumPhoto albumphoto photos !",
			"moveAnalbumPhotoByID set photos - ! AlbumPhotoID=albumPhotoID UserID=@ AlbumID:albumID",
			"delAnalbumPhotoByID del photos ! AlbumPhotoID=albumPhotoID UserID=@",
			"getIsAnalbumbePraised exists photopraises @userID AlbumPhotoID=albumPhotoID UserID=@",
			"bePraiseAnalbumPhoto on photopraises ! AlbumPhotoID=albumPhotoID UserID=@",
			"cancelBePraiseAnalbumPhoto off photopraises ! AlbumPhotoID=albumPhotoID UserID=@",
			"getAnalbumDiscussListByID list photodiscuss PhotoID=albumPhotoID <AlbumDiscussID NickName=.users(UserID):NickName"
					+ " ToNickName=.users(UserID/ToUserID):NickName ProfilePhotoURL=.users(UserID):ProfilePhotoURL",
			"addAnalbumDiscuss add photodiscuss - ! PhotoID:albumPhotoID UserID:@ ToUserID:toUserID Comment:comment",
			"delAnalbumDiscussByID del photodiscuss ! AlbumDiscussID=albumDiscussID UserID=@",
			// wardrobe: clothes presses, clothes, collocations
			"getUserClothesPressListByUserID list clothespresses ! UserID=userID PhotoCount=#clothes(ClothesPressID)"
					+ " FirstPhoto=.clothes(ClothesPressID):ClothesPhotoName PtotoURL=,clothes(ClothesPressID):ClothesPhotoName",
			"getClothesPhotoListByPress list clothes ! UserID=userID ClothesPressID?clothesPressID Season?season >ClothesPhotoID" + CLOTHES,
			"getClothesPhotoLikeName list clothes ! UserID=userID ClothesName|Comment~clothesName >ClothesPhotoID" + CLOTHES,
			"getClothesByID one clothes ! ClothesPhotoID=clothesPhotoID ViewCount++" + CLOTHES,
			"uploadClothesPhoto save clothes ! UserID=@ ClothesPressID:ClothesPressID ClothesName:ClothesName Comment:Comment"
					+ " Season:Season ClothesPhotoName:photo UserID:@ Status:'0" + CLOTHES,
			"delClothesByID del clothes ! ClothesPhotoID=clothesPhotoID UserID=@",
			"getWordrobeAuth list friends ! UserID=@ +users(UserID/SlavePhoneUserID) FriendUserID=%SlavePhoneUserID FriendName=%NickName"
					+ " ViewStatus=?wardrobeauths(ClothesPressID=clothesPressID,FriendUserID/SlavePhoneUserID)",
			"setWordrobeAuth setauth wardrobeauths !",
			"GetCollocationList page collocations ! UserID=userID >ClothesCollocationID"
					+ " ListClothesPhotoName=,collocationphotos(ClothesCollocationID):ClothesPhotoName",
			"GetCollocationById list collocationphotos ! ClothesCollocationID=collocationID <CollocationPhotoID"
					+ " CollocationStatus=.collocations(ClothesCollocationID):Status",
			"AddCollocation collocation collocations !", "UdateCollocation collocation collocations !",
			"DelCollocationByID del collocations ! ClothesCollocationID=collocationID UserID=@",
	};

	private static final Pattern TOKEN = Pattern.compile("^([\\w|]+)(\\+\\+|[=?~^:!])(.*)$");
	private static final Pattern DECO = Pattern.compile("^([#?*,.+>])(\\w+)(?:\\((.*)\\))?(?::(\\w+))?$");
	private static final Pattern LOOKUP = Pattern.compile("^(\\w+)\\((\\w+)\\)\\.(\\w+)$");
	private static final Set<String> PRIVATE = new LinkedHashSet<String>(Arrays.asList("Password", "SessionKey"));

	private final Map<String, List<JSONObject>> mTables = new LinkedHashMap<String, List<JSONObject>>();
	private final Map<String, String> mIds = new HashMap<String, String>();
	private final Map<String, String[]> mEndpoints = new HashMap<String, String[]>();
	private final Map<String, Integer> mSessions = new HashMap<String, Integer>();
	private final Map<String, String> mSmsCodes = new HashMap<String, String>();
	private final File mDir;
	private final Random mRandom = new Random();

	// the call being answered (call is synchronized)
	private String[] mSpec;
	private Map<String, String> mParams;
	private JSONObject mMe;

	public Store(String seed, File dir) {
		mDir = dir;
		JSONObject json = JSON.parseObject(seed, Feature.OrderedField);
		for (String table : TABLES) {
			String[] t = table.split(" ");
			mIds.put(t[0], t[1]);
			List<JSONObject> rows = new ArrayList<JSONObject>();
			JSONArray array = json.getJSONArray(t[0]);
			for (int i = 0; array != null && i < array.size(); i++) {
				rows.add(array.getJSONObject(i));
			}
			mTables.put(t[0], rows);
		}
		for (String e : ENDPOINTS) {
			String[] spec = e.trim().split("\\s+");
			mEndpoints.put(spec[0], spec);
		}
		// the seed's pictures: a plain square of a colour of its own each
		Matcher m = Pattern.compile("[\\w-]+\\.(?:png|jpg)\\b").matcher(seed);
		while (m.find()) {
			// Each seed picture that is not yet a file under mDir is written as a single flat
			// square of 64 pixels rather than a real photo. Its colour is the name's hashCode
			// masked with 0x7f7f7f, which keeps each channel at 127 or below so the square stays
			// dark against the white margin.
			if (file(m.group()) == null) {
				int rgb = m.group().hashCode() & 0x7f7f7f;
				writeImage(m.group(), 64, new boolean[][] {{true}}, rgb);
			}
		}
	}

	/** A table's records, live (a test may read or change them). */
	public synchronized List<JSONObject> table(String name) {
		return mTables.get(name);
	}

	/** The last SMS code sent to a phone number or account, null if none. */
	public synchronized String smsCode(String phone) {
		return mSmsCodes.get(phone);
	}

	public boolean hasEndpoint(String name) {
		return mEndpoints.containsKey(name);
	}

	/** A stored file, null if there is none of that name. */
	public File file(String name) {
		File file = new File(mDir, name);
		return name.length() > 0 && file.isFile() ? file : null;
	}

	/** Stores an upload under a name of its own, which it returns. */
	public String saveFile(String name, byte[] data) {
		String ext = name.lastIndexOf('.') >= 0 ? name.substring(name.lastIndexOf('.')) : "";
		String saved = "f" + System.currentTimeMillis() + mRandom.nextInt(1000) + ext.replaceAll("[^\\w.]", "");
		try {
			Files.write(new File(mDir, saved).toPath(), data);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		return saved;
	}

	public synchronized JSONObject call(String method, Map<String, String> params) {
		mSpec = mEndpoints.get(method);
		mParams = params;
		mMe = null;
		if (mSpec == null) {
			return error(1, "未知的接口: " + method);
		}
		for (String value : params.values()) {
			if (mSessions.containsKey(value)) {
				mMe = byId("users", mSessions.get(value));
			}
		}
		boolean login = false;
		for (String token : mSpec) {
			login |= token.equals("!");
			if (mMe == null && token.matches("@\\w+")) {
				mMe = byId("users", val(token.substring(1)));
			}
		}
		if (login && (mMe == null || !mSessions.containsValue(mMe.getInteger("UserID")))) {
			return error(3, "登录已失效，请重新登录");
		}
		String coll = mSpec[2];
		List<JSONObject> rows = mTables.get(coll);
		String op = mSpec[1];
		// a change of the caller's records needs a caller; an F:@ of an anonymous one stays unset (feedback)
		if (mMe == null && op.matches("add|new|set|save|del|on|off") && Arrays.toString(mSpec).matches(".*=@.*")) {
			return error(3, "请先登录");
		}
		if (op.equals("add") || op.equals("new")) {
			JSONObject rec = insert(coll, assign(new JSONObject(true)));
			return answer(op.equals("new") ? result(rec.get(mIds.get(coll))) : decorate(out(rec)));
		} else if (op.equals("on")) {
			List<JSONObject> found = select();
			if (found.isEmpty()) {
				JSONObject rec = new JSONObject(true);
				for (String token : mSpec) {
					Matcher t = TOKEN.matcher(token);
					if (t.find() && t.group(2).equals("=") && !isDecoration(t)) {
						rec.put(t.group(1), typed(val(t.group(3))));
					}
				}
				insert(coll, assign(rec));
			}
			return ok(null, 0);
		}
		List<JSONObject> found = op.matches("one|list|page|set|save|del|off|exists") ? select() : null;
		if (op.equals("exists")) {
			return ok(found.isEmpty() ? 0 : 1, 1);
		} else if (op.equals("save")) {
			String id = str(val(mIds.get(coll)));
			for (Iterator<JSONObject> it = found.iterator(); it.hasNext(); ) {
				if (!str(it.next().get(mIds.get(coll))).equals(id)) {
					it.remove();
				}
			}
			if (num(id, 0) > 0 && found.isEmpty()) {
				return error(4, "记录不存在或无权操作");
			}
			return answer(decorate(out(found.isEmpty() ? insert(coll, assign(new JSONObject(true))) : assign(found.get(0)))));
		} else if (op.equals("one") || op.equals("set")) {
			if (found.isEmpty()) {
				return error(4, "记录不存在或无权操作");
			}
			for (JSONObject rec : op.equals("set") ? found : found.subList(0, 1)) {
				count(assign(rec));
			}
			return answer(decorate(out(mark(found.subList(0, 1)).get(0))));
		} else if (op.equals("list") || op.equals("page")) {
			int total = found.size();
			if (op.equals("page")) {
				found = page(found);
			}
			JSONArray list = new JSONArray();
			for (JSONObject rec : found) {
				list.add(decorate(out(rec)));
			}
			mark(found);
			return list.isEmpty() ? empty() : reply(0, "", list, total);
		} else if (op.equals("del") || op.equals("off")) {
			if (found.isEmpty() && op.equals("del")) {
				return error(4, "记录不存在或无权操作");
			}
			rows.removeAll(found);
			return ok(null, 0);
		}
		return special(method, op);
	}

	// ------------------------------------------------------------------ the generic operations

	/** The records of the call's collection that meet its filters, sorted as it asks. */
	private List<JSONObject> select() {
		List<JSONObject> found = new ArrayList<JSONObject>();
		for (JSONObject rec : mTables.get(mSpec[2])) {
			if (matches(rec)) {
				found.add(rec);
			}
		}
		for (final String token : mSpec) {
			if (token.matches("[<>]\\w+")) {
				Collections.sort(found, new Comparator<JSONObject>() {
					@Override
					public int compare(JSONObject a, JSONObject b) {
						int c = compareValues(a.get(token.substring(1)), b.get(token.substring(1)));
						return token.startsWith(">") ? -c : c;
					}
				});
			}
		}
		return found;
	}

	private boolean matches(JSONObject rec) {
		for (int i = 3; i < mSpec.length; i++) {
			Matcher t = TOKEN.matcher(mSpec[i]);
			if (!t.find() || isDecoration(t)) {
				continue;
			}
			String field = t.group(1), kind = t.group(2), value = t.group(3);
			if (kind.equals("=")) {
				boolean any = false;
				for (String alt : value.split("\\|")) {
					any |= str(rec.get(field)).equals(str(val(alt)));
				}
				if (!any) {
					return false;
				}
			} else if (kind.equals("?")) {
				String v = str(val(value));
				if (!v.isEmpty() && !v.equals("0") && !v.equals("-1") && !str(rec.get(field)).equals(v)) {
					return false;
				}
			} else if (kind.equals("~")) {
				String v = str(val(value)).toLowerCase();
				boolean any = v.isEmpty();
				for (String f : field.split("\\|")) {
					any |= str(rec.get(f)).toLowerCase().contains(v);
				}
				if (!any) {
					return false;
				}
			} else if (kind.equals("^")) {
				Matcher d = Pattern.compile("^(\\w+):(\\w+)\\((.*)\\)(\\*?)$").matcher(value);
				if (d.find() && !skipped(d.group(3)) && !(d.group(4).isEmpty() ? valuesOf(d.group(1), d.group(3), null, d.group(2))
						: tree(d.group(1), d.group(3), d.group(2))).contains(str(rec.get(field)))) {
					return false;
				}
			}
		}
		return true;
	}

	private static boolean isDecoration(Matcher t) {
		return t.group(2).equals("=") && t.group(3).matches("[#?*,.%>].*");
	}

	/** An in-relation filter is left out when a param of its conds is empty or 0. */
	private boolean skipped(String conds) {
		for (String c : conds.split(",")) {
			if (c.contains("=")) {
				String v = str(val(c.substring(c.indexOf('=') + 1)));
				if (v.isEmpty() || v.equals("0")) {
					return true;
				}
			}
		}
		return false;
	}

	/** Sets the F:v fields whose value is given. */
	private JSONObject assign(JSONObject rec) {
		for (String token : mSpec) {
			Matcher t = TOKEN.matcher(token);
			if (t.find() && t.group(2).equals(":")) {
				String v = val(t.group(3));
				if (v != null) {
					rec.put(t.group(1), typed(v));
				}
			}
		}
		return rec;
	}

	/** Sets the F!v fields of records just answered. */
	private List<JSONObject> mark(List<JSONObject> recs) {
		for (String token : mSpec) {
			Matcher t = TOKEN.matcher(token);
			if (t.find() && t.group(2).equals("!")) {
				for (JSONObject rec : recs) {
					rec.put(t.group(1), typed(val(t.group(3))));
				}
			}
		}
		return recs;
	}

	private JSONObject count(JSONObject rec) {
		for (String token : mSpec) {
			if (token.endsWith("++")) {
				String f = token.substring(0, token.length() - 2);
				rec.put(f, num(str(rec.get(f)), 0) + 1);
			}
		}
		return rec;
	}

	private JSONObject insert(String coll, JSONObject rec) {
		String id = mIds.get(coll);
		if (!rec.containsKey(id) || num(str(rec.get(id)), 0) <= 0) {
			int max = 0;
			for (JSONObject r : mTables.get(coll)) {
				max = Math.max(max, num(str(r.get(id)), 0));
			}
			rec.put(id, max + 1);
		}
		if (!rec.containsKey("AddTime")) {
			rec.put("AddTime", now());
		}
		mTables.get(coll).add(rec);
		return rec;
	}

	/** Applies the call's decorations to an answered record. */
	private JSONObject decorate(JSONObject rec) {
		String key = mIds.get(mSpec[2]);
		for (int i = 3; i < mSpec.length; i++) {
			String token = mSpec[i];
			Matcher t = TOKEN.matcher(token);
			String name = null, deco = token;
			if (t.find() && isDecoration(t)) {
				name = t.group(1);
				deco = t.group(3);
			} else if (!token.startsWith("+")) {
				continue;
			}
			if (deco.startsWith("%")) {
				rec.put(name, deco.startsWith("%'") ? typed(deco.substring(2)) : rec.get(deco.substring(1)));
				continue;
			}
			Matcher d = DECO.matcher(deco);
			if (!d.find()) {
				continue;
			}
			List<JSONObject> found = new ArrayList<JSONObject>();
			for (JSONObject r : mTables.get(d.group(2))) {
				if (meets(r, rec, d.group(3) == null ? key : d.group(3))) {
					found.add(r);
				}
			}
			String sym = d.group(1), field = d.group(4);
			if (sym.equals("#")) {
				rec.put(name, found.size());
			} else if (sym.equals("?")) {
				rec.put(name, found.isEmpty() ? 0 : 1);
			} else if (sym.equals("*")) {
				JSONArray list = new JSONArray();
				for (JSONObject r : found) {
					list.add(out(r));
				}
				rec.put(name, list);
			} else if (sym.equals(",")) {
				List<String> values = new ArrayList<String>();
				for (JSONObject r : found) {
					values.add(str(r.get(field)));
				}
				rec.put(name, String.join(",", values));
			} else if (sym.equals(".")) {
				if (str(rec.get(name)).isEmpty()) {
					rec.put(name, found.isEmpty() ? null : found.get(0).get(field));
				}
			} else if (sym.equals(">")) {
				int max = 0;
				for (JSONObject r : found) {
					max = Math.max(max, r.getIntValue(field));
				}
				rec.put(name, max);
			} else if (!found.isEmpty()) {
				for (Map.Entry<String, Object> e : found.get(0).entrySet()) {
					if (!rec.containsKey(e.getKey()) && !PRIVATE.contains(e.getKey())) {
						rec.put(e.getKey(), e.getValue());
					}
				}
			}
		}
		return rec;
	}

	/** Whether coll record r meets conds, rec being the record answered (null in filters). */
	private boolean meets(JSONObject r, JSONObject rec, String conds) {
		for (String c : conds.split(",")) {
			String field = c.split("[/<@'=]")[0], want;
			if (c.contains("<")) {
				String list = "," + str(rec.get(c.substring(c.indexOf('<') + 1))).replace(" ", "") + ",";
				if (!list.contains("," + str(r.get(field)) + ",")) {
					return false;
				}
				continue;
			} else if (c.contains("/")) {
				want = str(rec.get(c.substring(c.indexOf('/') + 1)));
			} else if (c.endsWith("@")) {
				want = mMe == null ? "-" : str(mMe.get("UserID"));
			} else if (c.contains("'")) {
				want = c.substring(c.indexOf('\'') + 1);
			} else if (c.contains("=")) {
				want = str(val(c.substring(c.indexOf('=') + 1)));
			} else {
				want = rec == null ? "" : str(rec.get(c));
			}
			if (!str(r.get(field)).equals(want)) {
				return false;
			}
		}
		return true;
	}

	/** For F^coll:G(P=param)*: the param's value and the G of the coll records whose P is one found, down the tree. */
	private Set<String> tree(String coll, String cond, String field) {
		String[] c = cond.split("=");
		Set<String> found = new LinkedHashSet<String>(Collections.singleton(str(val(c[1]))));
		for (int size = 0; size != found.size(); ) {
			size = found.size();
			for (JSONObject r : mTables.get(coll)) {
				if (found.contains(str(r.get(c[0])))) {
					found.add(str(r.get(field)));
				}
			}
		}
		return found;
	}

	private Set<String> valuesOf(String coll, String conds, JSONObject rec, String field) {
		Set<String> values = new LinkedHashSet<String>();
		for (JSONObject r : mTables.get(coll)) {
			if (meets(r, rec, conds)) {
				values.add(str(r.get(field)));
			}
		}
		return values;
	}

	/** The value of a spec value: a param, 'literal, @, @Field, $now, name*, coll(param).Field. */
	private String val(String v) {
		if (v.startsWith("'")) {
			return v.substring(1);
		} else if (v.equals("$now")) {
			return now();
		} else if (v.startsWith("@")) {
			return mMe == null ? null : mMe.getString(v.length() == 1 ? "UserID" : v.substring(1));
		} else if (v.endsWith("*")) {
			List<String> values = new ArrayList<String>();
			for (Map.Entry<String, String> e : mParams.entrySet()) {
				if (e.getKey().toLowerCase().startsWith(v.substring(0, v.length() - 1).toLowerCase())) {
					values.add(e.getValue());
				}
			}
			return values.isEmpty() ? null : String.join(",", values);
		}
		Matcher m = LOOKUP.matcher(v);
		if (m.find()) {
			JSONObject rec = byId(m.group(1), val(m.group(2)));
			return rec == null ? null : rec.getString(m.group(3));
		}
		for (Map.Entry<String, String> e : mParams.entrySet()) {
			if (e.getKey().equalsIgnoreCase(v)) {
				return e.getValue();
			}
		}
		return null;
	}

	private JSONObject byId(String coll, Object id) {
		for (JSONObject rec : mTables.get(coll)) {
			if (str(rec.get(mIds.get(coll))).equals(str(id))) {
				return rec;
			}
		}
		return null;
	}

	/** A copy of a record for an answer, without passwords and session keys. */
	private static JSONObject out(JSONObject rec) {
		JSONObject copy = new JSONObject(true);
		copy.putAll(rec);
		copy.keySet().removeAll(PRIVATE);
		return copy;
	}

	// ------------------------------------------------------------------ answers and values

	private static JSONObject reply(int ret, String msg, Object data, int total) {
		JSONObject r = new JSONObject(true);
		r.put("ret", ret);
		r.put("msg", msg);
		if (data != null) {
			r.put("data", data);
		}
		r.put("totalcount", total);
		return r;
	}

	private static JSONObject ok(Object data, int total) {
		return reply(0, "", data, total);
	}

	private JSONObject empty() {
		for (String token : mSpec) {
			if (token.matches("#\\d+")) {
				return reply(Integer.parseInt(token.substring(1)), "暂无数据", new JSONArray(), 0);
			}
		}
		return reply(99, "暂无数据", new JSONArray(), 0);
	}

	/** The record answered, unless the endpoint's token - says its answer carries no data (Void). */
	private JSONObject answer(Object data) {
		return Arrays.asList(mSpec).contains("-") ? ok(null, 0) : ok(data, 1);
	}

	private static JSONObject error(int ret, String msg) {
		return reply(ret, msg, null, 0);
	}

	private static JSONObject result(Object value) {
		JSONObject data = new JSONObject(true);
		data.put("Result", str(value));
		return data;
	}

	static String str(Object o) {
		return o == null ? "" : String.valueOf(o);
	}

	static int num(String s, int def) {
		try {
			return Integer.parseInt(s.trim());
		} catch (RuntimeException e) {
			return def;
		}
	}

	/** Whole numbers are kept as numbers, other values as text. */
	static Object typed(String v) {
		return v != null && v.matches("-?(0|[1-9]\\d{0,8})") ? (Object) Integer.valueOf(v) : v;
	}

	private static int compareValues(Object a, Object b) {
		try {
			return Double.compare(Double.parseDouble(str(a)), Double.parseDouble(str(b)));
		} catch (NumberFormatException e) {
			return str(a).compareTo(str(b));
		}
	}

	static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	// ------------------------------------------------------------------ special operations

	private static final String FRIEND_REQUEST = "好友申请", FRIEND_PASSED = "好友验证通过", FRIEND_REJECTED = "拒绝了您的好友申请";

	/** The operations that do more than one table operation. */
	private JSONObject special(String method, String op) {
		if (op.equals("sms")) {
			String phone = str(val(method.equals("sendSMS") ? "phoneNumber" : "account"));
			JSONObject user = userByLogin(phone);
			if (method.equals("sendSMS") && !phone.matches("1\\d{10}")) {
				return error(5, "手机号码格式不正确");
			} else if (method.equals("sendSMS") && user != null) {
				return error(5, "该手机号已注册");
			} else if (!method.equals("sendSMS") && user == null) {
				return error(6, "该账号不存在");
			}
			String code = String.format("%06d", mRandom.nextInt(1000000));
			mSmsCodes.put(phone, code);
			// Unlike a real SMS service, the code is never sent to the phone. It is printed to
			// standard output and kept in mSmsCodes under the phone number or account, where
			// smsCode lets a test read it. A later register or reset call removes it there once it
			// matches.
			System.out.println("SMS to " + phone + ": " + code);
			return ok(null, 0);
		} else if (op.equals("register") || op.equals("adduser")) {
			String name = str(val(op.equals("register") ? "phoneNumber" : "userName")), password = str(val("password"));
			if (op.equals("register") && (mSmsCodes.get(name) == null || !mSmsCodes.get(name).equals(val("smsCode")))) {
				return error(7, "验证码错误");
			} else if (name.isEmpty() || password.isEmpty()) {
				return error(9, "用户名和密码不能为空");
			} else if (userByLogin(name) != null) {
				return error(op.equals("register") ? 5 : 206, "该用户已存在");
			}
			mSmsCodes.remove(name);
			JSONObject user = insert("users", rec("UserName", name, "PhoneNumber", op.equals("register") ? name : "", "Password",
					password, "NickName", name, "UserType", op.equals("register") ? 3 : 2, "SecondEntityID", 0, "AreaID", 0));
			return ok(result(user.get("UserID")), 1);
		} else if (op.equals("login")) {
			JSONObject user = userByLogin(str(val("loginName")));
			if (user == null || !str(user.get("Password")).equals(str(val("password")))) {
				return error(2, "用户名或密码错误");
			}
			String key = Long.toHexString(mRandom.nextLong()) + Long.toHexString(System.nanoTime());
			mSessions.values().removeAll(Collections.singleton(user.getInteger("UserID")));
			mSessions.put(key, user.getInteger("UserID"));
			user.put("LastLoginTime", now());
			user.put("LoginCount", num(str(user.get("LoginCount")), 0) + 1);
			mMe = user;
			JSONObject out = decorate(out(user));
			out.put("SessionKey", key);
			out.put("Password", user.get("Password"));
			return ok(out, 1);
		} else if (op.equals("reset")) {
			String account = str(val("account"));
			if (userByLogin(account) == null || mSmsCodes.get(account) == null || !mSmsCodes.get(account).equals(val("smsCode"))) {
				return error(7, "验证码错误");
			} else if (str(val("newPassword")).isEmpty()) {
				return error(9, "密码不能为空");
			}
			userByLogin(account).put("Password", val("newPassword"));
			mSmsCodes.remove(account);
			return ok(null, 0);
		} else if (op.equals("password")) {
			if (!str(mMe.get("Password")).equals(str(val("oldPassword")))) {
				return error(8, "原密码错误");
			} else if (str(val("newPassword")).isEmpty()) {
				return error(9, "密码不能为空");
			}
			mMe.put("Password", val("newPassword"));
			return ok(null, 0);
		} else if (op.equals("qrcode")) {
			// a QR-like picture of the scanner's text for this user: finder squares, then bits of its hash
			byte[] hash = sha256("general://?userid=" + mMe.get("UserID"));
			boolean[][] modules = new boolean[25][25];
			for (int y = 0; y < 25; y++) {
				for (int x = 0; x < 25; x++) {
					int cx = x < 7 ? 0 : x >= 18 ? 18 : -1, cy = y < 7 ? 0 : y >= 18 ? 18 : -1, i = (y * 25 + x) % 256;
					modules[y][x] = cx >= 0 && cy >= 0 && !(cx == 18 && cy == 18)
							? Math.max(Math.abs(x - cx - 3), Math.abs(y - cy - 3)) != 2 : ((hash[i / 8] >> (i % 8)) & 1) == 1;
				}
			}
			String name = "qr" + mMe.get("UserID") + ".png";
			writeImage(name, 8, modules, 0);
			mMe.put("QRCode", name);
			return ok(result(name), 1);
		} else if (op.matches("friend.*|unfriend")) {
			int me = mMe.getIntValue("UserID"), other = num(str(val("slavePhoneUserID")), 0);
			JSONObject msg = byId("systemmessages", val("systemMessageID"));
			if (byId("users", other) == null || other == me) {
				return error(4, "用户不存在");
			} else if (op.matches("friendreq|friendchat") && isFriend(me, other)) {
				return error(310, "你们已经是好友了");
			} else if (msg != null && !op.equals("unfriend")) {
				msg.put("StateB", op.equals("friendno") ? 2 : 1);
			}
			if (op.equals("friendreq")) {
				notify(other, FRIEND_REQUEST, 0);
			} else if (op.equals("friendno")) {
				notify(other, FRIEND_REJECTED, 2);
			} else if (op.equals("unfriend")) {
				for (Iterator<JSONObject> it = mTables.get("friends").iterator(); it.hasNext(); ) {
					JSONObject f = it.next();
					if (f.getIntValue("UserID") + f.getIntValue("SlavePhoneUserID") == me + other
							&& (f.getIntValue("UserID") == me || f.getIntValue("UserID") == other)) {
						it.remove();
					}
				}
			} else {
				for (int[] pair : new int[][] {{me, other}, {other, me}}) {
					if (!isFriend(pair[0], pair[1])) {
						insert("friends", rec("UserID", pair[0], "SlavePhoneUserID", pair[1], "FriendRemark", ""));
					}
				}
				if (op.equals("friendyes")) {
					notify(other, FRIEND_PASSED, 1);
				}
			}
			return ok(null, 0);
		} else if (op.equals("praise")) {
			boolean news = str(val("methodName")).contains("News");
			String coll = news ? "newspraises" : "interactionpraises", key = news ? "NewsID" : "InteractionID";
			if (byId(news ? "news" : "interactions", val("id")) == null) {
				return error(4, "记录不存在");
			}
			for (Iterator<JSONObject> it = mTables.get(coll).iterator(); it.hasNext(); ) {
				JSONObject p = it.next();
				if (str(p.get(key)).equals(val("id")) && str(p.get("UserID")).equals(val("@"))) {
					it.remove();
				}
			}
			if (str(val("methodName")).startsWith("add")) {
				insert(coll, rec(key, typed(val("id")), "UserID", mMe.get("UserID")));
			}
			return ok(null, 0);
		} else if (op.equals("tips")) {
			return ok(tips(), 1);
		} else if (op.equals("maintips")) {
			JSONObject tips = tips(), main = new JSONObject(true), sys = new JSONObject(true), news = new JSONObject(true);
			String[] ads = {"TopAD", "BannerAD", "KeywordAD"};
			for (int i = 0; i < ads.length; i++) {
				JSONArray list = new JSONArray();
				for (JSONObject ad : mTables.get("ads")) {
					String area = str(ad.get("AreaID"));
					if (ad.getIntValue("Position") == 11 + i && (area.matches("0?") || area.equals(val("areaID")))) {
						list.add(out(ad));
					}
				}
				main.put(ads[i], list);
			}
			news.putAll(rec("maxEntityID", tips.get("MaxEntityID"), "maxInterID", tips.get("MaxInterID"), "maxNewsID",
					tips.get("MaxNewsID"), "maxEBagID", max("groups", "GroupID", null)));
			sys.putAll(rec("maxChatID", tips.get("MaxChatID"), "maxDiscussid", tips.get("MaxDiscussID"), "maxFriendTipID",
					tips.get("maxFriendTipID"), "maxInformationID", tips.get("MaxInformationID"), "maxSystemID",
					tips.get("MaxSystemID"), "maxThirdentityID", tips.get("MaxThirdentityID")));
			main.put("NewEntityInterTips", news);
			main.put("AndroidVersion", latest("versions"));
			main.put("SystemTips", sys);
			return ok(main, 1);
		} else if (op.equals("center")) {
			JSONObject shop = byId("secondentities", mMe.get("SecondEntityID"));
			return ok(rec("FriendCount", count("friends", "UserID@"), "ThirdEntityCount", shop == null ? 0 : count("thirdentities",
					"SecondEntityID'" + shop.get("SecondEntityID")), "InformationCount", shop == null ? 0 : count("informations",
					"SecondEntityID'" + shop.get("SecondEntityID")), "FavoriteCount", count("thirdfavorites", "UserID@"),
					"AttentionCount", count("secondfavorites", "UserID@"), "SystemTips", tips().toJSONString(), "EntityState",
					shop == null ? -1 : shop.get("State")), 1);
		} else if (op.equals("userscount")) {
			JSONArray messages = new JSONArray();
			for (JSONObject m : mTables.get("systemmessages")) {
				if (m.getIntValue("SlaveUserID") == 0 && m.getIntValue("MessageType") == 0) {
					messages.add(0, out(m));
				}
			}
			return ok(rec("OnlineCount", new LinkedHashSet<Integer>(mSessions.values()).size(), "TotalCount",
					mTables.get("users").size(), "SystemMessage", messages.toJSONString()), 1);
		} else if (op.equals("shop")) {
			boolean isNew = mMe.getIntValue("SecondEntityID") <= 0 || byId("secondentities", mMe.get("SecondEntityID")) == null;
			JSONObject shop = isNew ? insert("secondentities", rec("State", 0, "ViewCount", 0))
					: byId("secondentities", mMe.get("SecondEntityID"));
			assign(shop);
			mMe.put("SecondEntityID", shop.get("SecondEntityID"));
			mMe.put("SecondEntityState", shop.get("State"));
			mMe.put("EntityAreaID", shop.get("EntityAreaID"));
			return ok(decorate(out(shop)), 1);
		} else if (op.equals("feed")) {
			Set<String> shops = valuesOf("secondfavorites", "UserID@", null, "SecondEntityID");
			List<JSONObject> items = new ArrayList<JSONObject>();
			for (String coll : new String[] {"informations", "thirdentities"}) {
				for (JSONObject r : mTables.get(coll)) {
					JSONObject shop = byId("secondentities", r.get("SecondEntityID"));
					if (shop != null && shops.contains(str(shop.get("SecondEntityID")))
							&& str(r.get(coll.equals("informations") ? "State" : "StateA")).equals(coll.equals("informations") ? "2" : "0")) {
						JSONObject item = out(shop);
						item.put("AddTimeString", r.get("AddTime"));
						item.put("FirstEntityName", str(val("firstentities(" + shop.get("FirstEntityID") + ").FirstEntityName")));
						item.put("disType", coll.equals("informations") ? 1 : 2);
						if (coll.equals("informations")) {
							item.put("InformationContent", out(r));
						} else {
							item.put("EntityContent", new JSONArray(Collections.<Object>singletonList(out(r))));
						}
						items.add(item);
					}
				}
			}
			Collections.sort(items, new Comparator<JSONObject>() {
				@Override
				public int compare(JSONObject a, JSONObject b) {
					return str(b.get("AddTimeString")).compareTo(str(a.get("AddTimeString")));
				}
			});
			int total = items.size();
			items = page(items);
			return items.isEmpty() ? empty() : reply(0, "", new JSONArray(new ArrayList<Object>(items)), total);
		} else if (op.equals("ebags")) {
			List<JSONObject> found = select();
			int total = found.size();
			JSONArray list = new JSONArray();
			for (JSONObject rec : page(found)) {
				list.add(decorate(out(rec)));
				for (Object c : list.getJSONObject(list.size() - 1).getJSONArray("CommodityList")) {
					((JSONObject) c).put("LoveCount", count("commoditylikes", "ThirdEntityID'" + ((JSONObject) c).get("ThirdEntityID")));
				}
			}
			// the daily sale window, "HH:mm:ss,HH:mm:ss" in config 2
			JSONObject config = byId("configs", 2);
			String[] window = (config == null ? "08:00:00,22:00:00" : config.getString("Value")).split(",");
			int time = seconds(new SimpleDateFormat("HH:mm:ss").format(new Date())), start = seconds(window[0]), end = seconds(window[1]);
			boolean open = time >= start && time < end;
			return ok(rec("EbagList", list, "StartTime", window[0], "LastTime", clock(open ? end - time : 0), "BeginTime",
					clock(open ? 0 : (start - time + 86400) % 86400)), total);
		} else if (op.equals("buyebag")) {
			JSONObject group = byId("groups", val("groupID"));
			int shop = mMe == null ? 0 : mMe.getIntValue("SecondEntityID"), holder = group == null ? 0 : group.getIntValue("SecondEntityID");
			if (group == null) {
				return error(4, "电子标签不存在");
			} else if (shop <= 0) {
				return error(11, "您还没有店铺");
			} else if (num(str(val("isBuy")), 0) == 0 && holder != 0 && holder != shop) {
				return error(12, "该电子标签已被其他店铺购买");
			} else if (num(str(val("isBuy")), 0) != 0 && holder != shop) {
				return error(13, "您没有购买该电子标签");
			}
			group.put("LockState", num(str(val("isBuy")), 0) == 0 ? 1 : 0);
			group.put("SecondEntityID", num(str(val("isBuy")), 0) == 0 ? shop : 0);
			return ok(null, 0);
		} else if (op.equals("discussall") || op.equals("boards")) {
			JSONArray list = new JSONArray();
			int mine = -1, unread = 0;
			for (JSONObject rec : select()) {
				if (mine < 0 && mMe != null && str(rec.get("UserID")).equals(val("@"))) {
					mine = list.size();
				}
				list.add(decorate(out(rec)));
			}
			Set<String> myPosts = valuesOf("interactions", "PublishUserID@", null, "InteractionID");
			for (JSONObject d : mTables.get("interactiondiscuss")) {
				if (myPosts.contains(str(d.get("EntityID"))) && !str(d.get("UserID")).equals(val("@"))) {
					if (op.equals("discussall") && str(d.get("EntityID")).equals(val("interactionID"))) {
						d.put("IsRead", 1);
					}
					unread |= d.getIntValue("IsRead") == 0 ? 1 : 0;
				}
			}
			return ok(op.equals("boards") ? rec("InteractionType", list, "IsRead", unread)
					: rec("discussList", list, "myDiscussRow", Math.max(mine, 0)), list.size());
		} else if (op.equals("collocation")) {
			boolean isNew = method.startsWith("Add");
			JSONObject c = isNew ? insert("collocations", rec("UserID", mMe.get("UserID"), "Status", 0))
					: byId("collocations", val("collocationID"));
			if (c == null || !str(c.get("UserID")).equals(val("@"))) {
				return error(4, "搭配不存在或无权操作");
			}
			c.put("ClothesCollocationName", val("collocationName"));
			String keep = "," + str(val("collocationPhotoID")) + ",";
			for (Iterator<JSONObject> it = mTables.get("collocationphotos").iterator(); it.hasNext(); ) {
				JSONObject p = it.next();
				if (p.get("ClothesCollocationID").equals(c.get("ClothesCollocationID")) && !keep.contains("," + p.get("CollocationPhotoID") + ",")) {
					it.remove();
				}
			}
			int file = 0;
			for (String item : str(val("clothesPhotoIDs")).split("\\|")) {
				String[] idName = (item + ",").split(",", -1);
				String name = num(idName[0], 0) == 0 && idName[1].isEmpty() ? str(val("photos" + file++)) : idName[1];
				if (!name.isEmpty()) {
					insert("collocationphotos", rec("ClothesCollocationID", c.get("ClothesCollocationID"), "ClothesPhotoID",
							num(idName[0], 0), "ClothesPhotoName", name, "Status", 0));
				}
			}
			JSONObject out = out(c);
			out.put("ListClothesPhotoName", String.join(",", valuesOf("collocationphotos", "ClothesCollocationID", c, "ClothesPhotoName")));
			return ok(out, 1);
		} else if (op.equals("labels")) {
			// a goods label for each name of the text (split as Utils.getFeatures does), the ids in order
			List<String> ids = new ArrayList<String>();
			for (String name : str(val("label")).split("[,，、\\s]+")) {
				if (!name.isEmpty()) {
					ids.add(str(insert("labels", rec("LabelName", name, "LabelType", 2, "UserID", mMe.get("UserID"))).get("LabelID")));
				}
			}
			return ok(result(String.join(",", ids)), 1);
		} else if (op.equals("setauth")) {
			JSONObject press = byId("clothespresses", val("clothesPressID"));
			if (press == null || !str(press.get("UserID")).equals(val("@"))) {
				return error(4, "衣橱不存在或无权操作");
			}
			for (Iterator<JSONObject> it = mTables.get("wardrobeauths").iterator(); it.hasNext(); ) {
				if (it.next().get("ClothesPressID").equals(press.get("ClothesPressID"))) {
					it.remove();
				}
			}
			for (String friend : str(val("friendIDs")).split(",")) {
				if (num(friend, 0) > 0) {
					insert("wardrobeauths", rec("ClothesPressID", press.get("ClothesPressID"), "FriendUserID", num(friend, 0)));
				}
			}
			return ok(null, 0);
		} else if (op.equals("mine")) {
			// the owner's goods or posts; typeID: goods 1 on sale (StateA 0), 2 off sale (StateA 1), 0 all;
			// posts their State (0 unpublished, 1 unchecked, 2 normal, 3 forbidden), -1 all; orderID 1 by name
			final boolean goods = mSpec[2].equals("thirdentities");
			int type = num(str(val("typeID")), -1);
			List<JSONObject> found = select();
			for (Iterator<JSONObject> it = found.iterator(); it.hasNext(); ) {
				JSONObject r = it.next();
				if (goods ? type > 0 && r.getIntValue("StateA") != type - 1 : type >= 0 && r.getIntValue("State") != type) {
					it.remove();
				}
			}
			if (num(str(val("orderID")), 0) == 1) {
				Collections.sort(found, new Comparator<JSONObject>() {
					@Override
					public int compare(JSONObject a, JSONObject b) {
						return goods ? str(a.get("ThirdEntityName")).compareTo(str(b.get("ThirdEntityName")))
								: (str(a.get("InformationName")) + a.get("Content")).compareTo(str(b.get("InformationName")) + b.get("Content"));
					}
				});
			}
			int total = found.size();
			JSONArray list = new JSONArray();
			for (JSONObject rec : goods ? found : page(found)) {
				list.add(decorate(out(rec)));
			}
			return list.isEmpty() ? empty() : reply(0, "", list, total);
		} else if (op.equals("albumphoto")) {
			JSONObject album = byId("albums", val("analbumID")), photo = null;
			if (album == null || !str(album.get("UserID")).equals(val("@"))) {
				return error(4, "相册不存在或无权操作");
			}
			for (String value : mParams.values()) {
				if (file(value) != null) {
					photo = insert("photos", rec("AlbumID", album.get("AlbumID"), "UserID", mMe.get("UserID"), "AlbumPhotoName", value, "Status", 0));
				}
			}
			return photo == null ? error(10, "没有收到照片") : ok(out(photo), 1);
		}
		return error(1, "未实现的操作: " + op);
	}

	/** The latest ids the red dots compare with, as GsystemTips names them (with the app version). */
	private JSONObject tips() {
		int discuss = 0;
		for (JSONObject d : mTables.get("thirddiscuss")) {
			JSONObject goods = byId("thirdentities", d.get("EntityID"));
			if (goods != null && mMe != null && mMe.getIntValue("SecondEntityID") > 0 && str(goods.get("SecondEntityID")).equals(val("@SecondEntityID"))) {
				discuss = Math.max(discuss, d.getIntValue("DiscussID"));
			}
		}
		JSONObject tips = rec("MaxThirdentityID", max("thirdentities", "ThirdEntityID", null), "MaxEntityID",
				max("secondentities", "SecondEntityID", null), "MaxNewsID", max("news", "NewsID", null), "MaxInformationID",
				max("informations", "InformationID", "State'2"), "MaxInterID", max("interactions", "InteractionID", null),
				"MaxSystemID", Math.max(max("systemmessages", "SystemMessageID", "SlaveUserID'0"),
						max("systemmessages", "SystemMessageID", "SlaveUserID@")), "maxFriendTipID",
				max("systemmessages", "SystemMessageID", "SlaveUserID@,MessageType'1,StateB'0"), "MaxChatID",
				max("messages", "ChatMessageID", "ReceiverID@,State'0"), "MaxDiscussID", discuss);
		tips.putAll(latest("versions"));
		return tips;
	}

	private JSONObject latest(String coll) {
		List<JSONObject> rows = mTables.get(coll);
		return rows.isEmpty() ? new JSONObject() : out(rows.get(rows.size() - 1));
	}

	private int max(String coll, String field, String conds) {
		int max = 0;
		for (JSONObject r : mTables.get(coll)) {
			if (conds == null || meets(r, mMe, conds)) {
				max = Math.max(max, r.getIntValue(field));
			}
		}
		return max;
	}

	private int count(String coll, String conds) {
		int n = 0;
		for (JSONObject r : mTables.get(coll)) {
			n += meets(r, mMe, conds) ? 1 : 0;
		}
		return n;
	}

	private List<JSONObject> page(List<JSONObject> rows) {
		int size = Math.max(1, num(str(val("pageSize")), 24)), from = (Math.max(1, num(str(val("pageNumber")), 1)) - 1) * size;
		return rows.subList(Math.min(from, rows.size()), Math.min(from + size, rows.size()));
	}

	private JSONObject userByLogin(String name) {
		for (JSONObject user : mTables.get("users")) {
			if (!name.isEmpty() && (name.equals(user.getString("UserName")) || name.equals(user.getString("PhoneNumber")))) {
				return user;
			}
		}
		return null;
	}

	private boolean isFriend(int user, int friend) {
		for (JSONObject f : mTables.get("friends")) {
			if (f.getIntValue("UserID") == user && f.getIntValue("SlavePhoneUserID") == friend) {
				return true;
			}
		}
		return false;
	}

	/** A friend message from the caller to a user (Gsystemmessage, MessageType 1). */
	private void notify(int to, String title, int stateB) {
		insert("systemmessages", rec("MessageType", 1, "Title", title, "Content", "", "MasterUserID", mMe.get("UserID"),
				"SlaveUserID", to, "MasterName", mMe.get("NickName"), "MasterPhotoUrl", mMe.get("ProfilePhotoURL"), "StateB", stateB,
				"State", 0, "AddTimeString", now(), "PublishTimeString", now()));
	}

	private static JSONObject rec(Object... kv) {
		JSONObject rec = new JSONObject(true);
		for (int i = 0; i < kv.length; i += 2) {
			rec.put((String) kv[i], kv[i + 1]);
		}
		return rec;
	}

	private static int seconds(String clock) {
		String[] hms = clock.trim().split(":");
		return num(hms[0], 0) * 3600 + num(hms[1], 0) * 60 + (hms.length > 2 ? num(hms[2], 0) : 0);
	}

	private static String clock(int seconds) {
		return String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
	}

	private static byte[] sha256(String text) {
		try {
			return MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/** Writes a PNG of square modules (true = dark, in colour rgb) under name. */
	private void writeImage(String name, int scale, boolean[][] modules, int rgb) {
		int n = modules.length, q = n > 1 ? 2 : 0;
		BufferedImage image = new BufferedImage((n + 2 * q) * scale, (n + 2 * q) * scale, BufferedImage.TYPE_INT_RGB);
		for (int y = 0; y < image.getHeight(); y++) {
			for (int x = 0; x < image.getWidth(); x++) {
				int mx = x / scale - q, my = y / scale - q;
				boolean dark = mx >= 0 && my >= 0 && mx < n && my < n && modules[my][mx];
				image.setRGB(x, y, dark ? rgb : 0xffffff);
			}
		}
		try {
			ImageIO.write(image, "png", new File(mDir, name));
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
}
