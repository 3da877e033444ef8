/*
 * Keeps the client-side state of a board and game app in one shared instance. That state covers
 * the member account, member data and point totals, data versions, config, banners, games, game
 * comments, board posts and replies. initManager fills the account from device details.
 * commonRequest adds the API version, the local data versions and the UIDs of installed known
 * games to an outgoing JSON object. commonResponse reads a reply object and replaces or appends to
 * the caches for whichever keys it contains. Its board-post handling reads boardPageNo, so callers
 * set the page before the matching reply is parsed.
 */
package me.callara.board.manager;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;

import me.callara.board.base.BaseUtil;
import me.callara.board.model.BoardReplyList;
import me.callara.board.model.BoardTextList;
import me.callara.board.model.GameComment;
import me.callara.board.model.Resource;
import me.callara.board.model.db.BannerDB;
import me.callara.board.model.db.ConfigDB;
import me.callara.board.model.db.DataVersion;
import me.callara.board.model.db.GameDB;
import me.callara.board.model.member.MemberAccount;
import me.callara.board.model.member.MemberData;
import me.callara.board.model.member.MemberPointIO;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All containers are created once and later cleared and refilled in place, so a reference taken
 * from a getter keeps showing current data unless a setter swaps the container.
 */
public class DataManager {

  /**
   * Created on the first getInstance call and shared by every caller after that.
   */
  private static DataManager instance;

  /**
   * Returns the same object on every call after the first; commonResponse and commonRequest also
   * reach their own fields through this method.
   */
  public static DataManager getInstance() {
    if(instance == null) {
      instance = new DataManager();
    }
    return instance;
  }

  private MemberAccount memberAccount;

  /**
   * Builds every list and map up front so each getter returns an empty container rather than null
   * until a setter replaces it.
   */
  private DataManager() {

    int i;

    memberAccount = new MemberAccount();
    memberData = new MemberData();
    memberPointIO = new MemberPointIO();
    listMemberPointIO = new ArrayList<MemberPointIO>();
    listResourceNotExists = new ArrayList<Resource>();

    // commonRequest sends these entries in list order, each with its dataNo and current
    // dataVersion, starting from -1 for all five.
    listDataVersion = new ArrayList<DataVersion>();

    // 1:configDB, 2:termsDB, 3:bannerDB, 4:gameDB, 5:attendanceRewardDB
    listDataVersion.add(new DataVersion(1, "configDB", -1));
    listDataVersion.add(new DataVersion(2, "termsDB", -1));
    listDataVersion.add(new DataVersion(3, "bannerDB", -1));
    listDataVersion.add(new DataVersion(4, "gameDB", -1));
    listDataVersion.add(new DataVersion(5, "attendanceRewardDB", -1));

    // Indexes the same DataVersion objects by dataNo, so changing an entry through the map also
    // changes it in the list; a repeated dataNo would keep only the last entry here.
    mapDataVersion = new HashMap<Integer, DataVersion>();
    for(i=0; i<listDataVersion.size(); i++) {
      DataVersion dataVersion = listDataVersion.get(i);
      mapDataVersion.put(dataVersion.getDataNo(), dataVersion);
    }

    listConfigDB = new ArrayList<ConfigDB>();
    mapConfigDB = new HashMap<Integer, ConfigDB>();

    // banner types 1..3
    mapListBannerDB = new HashMap<Integer, ArrayList<BannerDB>>();
    // One empty list is pre-created for each banner type key 1, 2 and 3; any other key returns
    // null from this map.
    for(i=1; i<=3; i++) {
      mapListBannerDB.put(i, new ArrayList<BannerDB>());
    }
    mapBannerDB = new HashMap<Long, BannerDB>();

    listGameDB = new ArrayList<GameDB>();
    listGameDBNew = new ArrayList<GameDB>();
    listGameDBBest = new ArrayList<GameDB>();
    mapGameDB = new HashMap<Integer, GameDB>();
    // commonRequest looks installed package names up here; a package with no entry is left out of
    // the request.
    mapGameDBByPackageName = new HashMap<String, GameDB>();

    listGameComment = new ArrayList<GameComment>();

    listBoardReplyList = new ArrayList<BoardReplyList>();

    // Free and notice posts are each kept twice: the list holds them in arrival order and the map
    // indexes them by textUID.
    listFreeBoardTextList = new ArrayList<BoardTextList>();
    mapFreeBoardTextList = new HashMap<Long, BoardTextList>();

    listNoticeBoardTextList = new ArrayList<BoardTextList>();
    mapNoticeBoardTextList = new HashMap<Long, BoardTextList>();
  }

  /**
   * Resets the account from the device on each call: memberUID goes back to -1 until a reply
   * carries one, the account ID is the device ID, and the password is BaseUtil.makeMD5 of that
   * same ID.
   */
  public void initManager(Context _context) {
    memberAccount.setMemberUID(-1L);
    memberAccount.setAccountType(0);
    memberAccount.setAccountID(BaseUtil.getDeviceID(_context));
    memberAccount.setAccountPW(BaseUtil.makeMD5(BaseUtil.getDeviceID(_context)));
    memberAccount.setPlatformCode(1);
    memberAccount.setLanguageCode(BaseUtil.getLanguageCode());
    memberAccount.setDeviceCtn(BaseUtil.getDeviceCtn(_context));
    memberAccount.setDeviceModel(BaseUtil.getDeviceModel());
    memberAccount.setOsVersion(BaseUtil.getOsVersion());
    memberAccount.setAppVersion("0.0.1");
  }

  /**
   * Writes into the caller's object rather than building a new one; apiVersion, dataVersion and
   * listInstalledGameUID replace any values already stored under those keys.
   */
  public void commonRequest(Context _context, JSONObject _result) throws JSONException {
    DataVersion dataVersion;
    JSONObject jObjectDataVersion;
    JSONArray jArrayDataVersion;

    JSONObject jObjectInstalledGameUID;
    JSONArray  jArrayInstalledGameUID;

    String strPackageName;
    int nGameUID;

    int i;

    // The API version is sent as a fixed string, separate from the appVersion set in initManager.
    _result.put("apiVersion", "0.0.1");

    jArrayDataVersion = new JSONArray();

    // Produces one object per tracked data set; freshly constructed, the array is
    // [{"dataNo":1,"dataVersion":-1}, … ,{"dataNo":5,"dataVersion":-1}].
    for(i=0; i<listDataVersion.size(); i++) {
      dataVersion = listDataVersion.get(i);
      jObjectDataVersion = new JSONObject();
      jObjectDataVersion.put("dataNo", dataVersion.getDataNo());
      jObjectDataVersion.put("dataVersion", dataVersion.getDataVersion());
      jArrayDataVersion.put(jObjectDataVersion);
    }
    _result.put("dataVersion", jArrayDataVersion);

    jArrayInstalledGameUID = new JSONArray();
    // Only packages that are both installed and present in mapGameDBByPackageName are reported.
    // For example, if packages A and B are installed and only B maps to gameUID 7, the result is
    // [{"gameUID":7}].
    ArrayList<String> listInstalledPackageName = BaseUtil.getListInstalledPackageName(_context);
    for(i = 0; i < listInstalledPackageName.size(); i++) {
      strPackageName = listInstalledPackageName.get(i);
      // The containsKey check keeps the following get from running for unknown packages.
      if (DataManager.getInstance().getMapGameDBByPackageName().containsKey(strPackageName)) {
        nGameUID = DataManager.getInstance().getMapGameDBByPackageName().get(strPackageName).getGameUID();
        jObjectInstalledGameUID = new JSONObject();
        jObjectInstalledGameUID.put("gameUID", nGameUID);
        jArrayInstalledGameUID.put(jObjectInstalledGameUID);
      }
    }
    _result.put("listInstalledGameUID", jArrayInstalledGameUID);
  }

  /**
   * Each section runs only when its key is present, so absent keys leave that cache as it was.
   * Required fields are read with getX calls, which throw JSONException when a field is missing or
   * has the wrong type; sections already processed stay applied when a later one throws.
   */
  public void commonResponse(Context _context, JSONObject _result) throws JSONException {
    JSONArray jArrayBoardTextList = null;
    JSONObject jObjectBoardTextList = null;
    int idx = 0;
    long textUID = 0L;
    int boardID = 0;
    long memberUID = 0L;
    String nickname = "";
    String title = "";
    String boardText = "";
    int viewCount = 0;
    int recommendCount = 0;
    int replyCount = 0;
    String regdate = "";
    BoardTextList boardTextList;

    JSONArray jArrayBoardReplyList = null;
    JSONObject jObjectBoardReplyList = null;
    long replyUID = 0L;
    String replyText = "";
    BoardReplyList boardReplyList;

    JSONObject jObjectMemberData = null;
    JSONObject jObjectMemberPointIO = null;

    JSONArray jArrayGameComment = null;
    JSONObject jObjectGameComment = null;
    long commentUID = 0;
    int gameUID = 0;
    int memberGrade = 0;
    String message = "";
    GameComment gameComment = null;

    JSONArray jArrayConfigDB = null;
    JSONObject jObjectConfigDB = null;
    int configID = 0;
    String configDesc = "";
    int configInt = 0;
    float configFloat = 0f;
    String configString = "";
    ConfigDB configDB = null;

    MemberData memberData = null;
    String photoURL = "";
    int termsVersion = 0;
    int attendance = 0;
    int attendanceReward = 0;
    MemberPointIO memberPointIO = null;

    int totalInput = 0;
    int totalOutput = 0;
    int nBalance = 0;

    int i = 0;

    // Emptied at the start of every parse, whatever keys the reply holds.
    listResourceNotExists.clear();

    // memberUID
    if(_result.has("memberUID")) {
      // Replaces the -1 placeholder that initManager stores until the server assigns a member UID.
      memberUID = _result.getLong("memberUID");
      memberAccount.setMemberUID(memberUID);
    }

    // configDB
    if(_result.has("configDB")) {
      // List and map are cleared together so they stay in step. A configID repeated in the reply
      // appears twice in the list, but only its last occurrence stays in the map.
      DataManager.getInstance().getListConfigDB().clear();
      DataManager.getInstance().getMapConfigDB().clear();
      jArrayConfigDB = _result.getJSONArray("configDB");
      for(i = 0; i < jArrayConfigDB.length(); i++) {
        jObjectConfigDB = jArrayConfigDB.getJSONObject(i);
        configID = jObjectConfigDB.getInt("configID");
        configDesc = jObjectConfigDB.getString("configDesc");
        configInt = jObjectConfigDB.getInt("configInt");
        // The JSON number is read as a double and narrowed to float for ConfigDB.
        configFloat = (float)jObjectConfigDB.getDouble("configFloat");
        configString = jObjectConfigDB.getString("configString");

        configDB = new ConfigDB();
        configDB.setConfigID(configID);
        configDB.setConfigDesc(configDesc);
        configDB.setConfigInt(configInt);
        configDB.setConfigFloat(configFloat);
        configDB.setConfigString(configString);
        DataManager.getInstance().getListConfigDB().add(configDB);
        DataManager.getInstance().getMapConfigDB().put(configID, configDB);
      }
    }

    // listGameComment
    if(_result.has("listGameComment")) {
      // Game comments are fully replaced, never appended, whenever the key is present.
      DataManager.getInstance().getListGameComment().clear();
      jArrayGameComment = _result.getJSONArray("listGameComment");
      for(i=0; i<jArrayGameComment.length(); i++) {
        jObjectGameComment = jArrayGameComment.getJSONObject(i);
        commentUID = jObjectGameComment.getLong("commentUID");
        gameUID = jObjectGameComment.getInt("gameUID");
        memberUID = jObjectGameComment.getLong("memberUID");
        memberGrade = jObjectGameComment.getInt("memberGrade");
        nickname = jObjectGameComment.getString("nickname");
        message = jObjectGameComment.getString("message");
        regdate = jObjectGameComment.getString("regdate");

        gameComment = new GameComment();
        gameComment.setCommentUID(commentUID);
        gameComment.setGameUID(gameUID);
        gameComment.setMemberUID(memberUID);
        gameComment.setMemberGrade(memberGrade);
        gameComment.setNickname(nickname);
        gameComment.setMessage(message);
        gameComment.setRegdate(regdate);
        DataManager.getInstance().getListGameComment().add(gameComment);
      }
    }

    // listBoardTextList
    if(_result.has("listBoardTextList")) {
      // Posts are not cleared here. Clearing happens inside the loop on the first element, so that
      // element's boardID and the current page decide which list, if any, starts over.
      jArrayBoardTextList = _result.getJSONArray("listBoardTextList");

      for(i=0; i<jArrayBoardTextList.length(); i++) {
        // Every post field is read with a throwing getter, so one incomplete post stops the loop
        // after earlier posts were already added.
        jObjectBoardTextList = jArrayBoardTextList.getJSONObject(i);
        idx = jObjectBoardTextList.getInt("idx");
        textUID = jObjectBoardTextList.getLong("textUID");
        boardID = jObjectBoardTextList.getInt("boardID");
        memberUID = jObjectBoardTextList.getLong("memberUID");
        nickname = jObjectBoardTextList.getString("nickname");
        title = jObjectBoardTextList.getString("title");
        boardText = jObjectBoardTextList.getString("boardText");
        viewCount = jObjectBoardTextList.getInt("viewCount");
        recommendCount = jObjectBoardTextList.getInt("recommendCount");
        replyCount = jObjectBoardTextList.getInt("replyCount");
        regdate = jObjectBoardTextList.getString("regdate");

        boardTextList = new BoardTextList();
        boardTextList.setIdx(idx);
        boardTextList.setTextUID(textUID);
        boardTextList.setBoardID(boardID);
        boardTextList.setMemberUID(memberUID);
        boardTextList.setNickname(nickname);
        boardTextList.setTitle(title);
        boardTextList.setBoardText(boardText);
        boardTextList.setViewCount(viewCount);
        boardTextList.setRecommendCount(recommendCount);
        boardTextList.setReplyCount(replyCount);
        boardTextList.setRegdate(regdate);

        // board 1: notice, board 2: free; the first page replaces the cached list
        if(i == 0 && boardID == 1 && DataManager.getInstance().getBoardPageNo() == 1) {
          DataManager.getInstance().getListNoticeBoardTextList().clear();
          DataManager.getInstance().getMapNoticeBoardTextList().clear();
        } else if(i == 0 && boardID == 2 && DataManager.getInstance().getBoardPageNo() == 1) {
          DataManager.getInstance().getListFreeBoardTextList().clear();
          DataManager.getInstance().getMapFreeBoardTextList().clear();
        }

        // Any boardID other than 1 goes to the free list, even though only boardID 2 triggers
        // clearing it. A repeated textUID adds a second list entry but replaces the earlier map
        // entry.
        if(boardID == 1) {
          DataManager.getInstance().getListNoticeBoardTextList().add(boardTextList);
          DataManager.getInstance().getMapNoticeBoardTextList().put(textUID, boardTextList);
        } else {
          DataManager.getInstance().getListFreeBoardTextList().add(boardTextList);
          DataManager.getInstance().getMapFreeBoardTextList().put(textUID, boardTextList);
        }
      }
    }

    // listBoardReplyList
    if(_result.has("listBoardReplyList")) {
      // Replies are replaced as a whole each time the key appears, not paged like posts.
      DataManager.getInstance().getListBoardReplyList().clear();
      BaseUtil.log("aaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaa");
      jArrayBoardReplyList = _result.getJSONArray("listBoardReplyList");

      // Each reply stores its textUID, linking it to a post in the notice or free cache.
      for(i=0; i<jArrayBoardReplyList.length(); i++) {
        jObjectBoardReplyList = jArrayBoardReplyList.getJSONObject(i);
        replyUID = jObjectBoardReplyList.getLong("replyUID");
        textUID = jObjectBoardReplyList.getLong("textUID");
        memberUID = jObjectBoardReplyList.getLong("memberUID");
        nickname = jObjectBoardReplyList.getString("nickname");
        replyText = jObjectBoardReplyList.getString("replyText");
        regdate = jObjectBoardReplyList.getString("regdate");

        boardReplyList = new BoardReplyList();
        boardReplyList.setReplyUID(replyUID);
        boardReplyList.setTextUID(textUID);
        boardReplyList.setMemberUID(memberUID);
        boardReplyList.setNickname(nickname);
        boardReplyList.setReplyText(replyText);
        boardReplyList.setRegdate(regdate);
        DataManager.getInstance().getListBoardReplyList().add(boardReplyList);
      }
    }

    // memberData
    if(_result.has("memberData")) {
      // The existing MemberData object is updated in place, so code holding the reference from
      // getMemberData sees the new values; all seven fields must be present.
      jObjectMemberData = _result.getJSONObject("memberData");
      memberUID = jObjectMemberData.getLong("memberUID");
      memberGrade = jObjectMemberData.getInt("memberGrade");
      nickname = jObjectMemberData.getString("nickname");
      photoURL = jObjectMemberData.getString("photoURL");
      termsVersion = jObjectMemberData.getInt("termsVersion");
      attendance = jObjectMemberData.getInt("attendance");
      attendanceReward = jObjectMemberData.getInt("attendanceReward");

      memberData = DataManager.getInstance().getMemberData();
      memberData.setMemberUID(memberUID);
      memberData.setMemberGrade(memberGrade);
      memberData.setNickname(nickname);
      memberData.setPhotoURL(photoURL);
      memberData.setTermsVersion(termsVersion);
      memberData.setAttendance(attendance);
      memberData.setAttendanceReward(attendanceReward);
    }

    // memberPointIO
    if(_result.has("memberPointIO")) {
      // Balance and both totals are stored exactly as received into the shared MemberPointIO
      // object.
      jObjectMemberPointIO = _result.getJSONObject("memberPointIO");

      nBalance = jObjectMemberPointIO.getInt("balance");
      totalInput = jObjectMemberPointIO.getInt("totalInput");
      totalOutput = jObjectMemberPointIO.getInt("totalOutput");

      memberPointIO = DataManager.getInstance().getMemberPointIO();
      memberPointIO.setBalance(nBalance);
      memberPointIO.setTotalInput(totalInput);
      memberPointIO.setTotalOutput(totalOutput);
    }
  }

  /**
   * The fields declared from here on are all assigned in the constructor, which runs before these
   * declarations are reached in the file but still sets them.
   */
  private MemberData memberData;
  private MemberPointIO memberPointIO;
  /**
   * Created empty in the constructor; this class reads and writes it only through its getter and
   * setter.
   */
  private ArrayList<MemberPointIO> listMemberPointIO;
  /**
   * commonResponse clears this list at the start of every parse.
   */
  private ArrayList<Resource> listResourceNotExists;
  private ArrayList<DataVersion> listDataVersion;
  /**
   * Shares its DataVersion objects with listDataVersion; a setter call on one container does not
   * update the other.
   */
  private HashMap<Integer, DataVersion> mapDataVersion;
  private ArrayList<ConfigDB> listConfigDB;
  /**
   * Keyed by configID and rebuilt alongside listConfigDB in commonResponse.
   */
  private HashMap<Integer, ConfigDB> mapConfigDB;

  /**
   * Banner lists keyed by type, with keys 1 to 3 pre-filled in the constructor.
   */
  private HashMap<Integer, ArrayList<BannerDB>> mapListBannerDB;
  private HashMap<Long, BannerDB> mapBannerDB;

  private ArrayList<GameDB> listGameDB;
  private ArrayList<GameDB> listGameDBNew;
  private ArrayList<GameDB> listGameDBBest;
  private HashMap<Integer, GameDB> mapGameDB;
  /**
   * Keyed by package name and used by commonRequest to turn installed packages into gameUIDs.
   */
  private HashMap<String, GameDB> mapGameDBByPackageName;

  /**
   * Replaced on every reply that carries listGameComment.
   */
  private ArrayList<GameComment> listGameComment;
  private ArrayList<BoardReplyList> listBoardReplyList;

  private ArrayList<BoardTextList> listFreeBoardTextList;
  /**
   * Together with listFreeBoardTextList, receives every post whose boardID is not 1.
   */
  private HashMap<Long, BoardTextList> mapFreeBoardTextList;
  private ArrayList<BoardTextList> listNoticeBoardTextList;
  /**
   * Together with listNoticeBoardTextList, receives only posts with boardID 1.
   */
  private HashMap<Long, BoardTextList> mapNoticeBoardTextList;

  public MemberAccount getMemberAccount() {
    return memberAccount;
  }

  /**
   * Swapping the account object means later initManager and memberUID updates go to the new
   * object, not one a caller took earlier.
   */
  public void setMemberAccount(MemberAccount memberAccount) {
    this.memberAccount = memberAccount;
  }

  public MemberData getMemberData() {
    return memberData;
  }

  /**
   * commonResponse writes into whatever object this holds, so passing null makes a reply
   * containing memberData throw a NullPointerException.
   */
  public void setMemberData(MemberData memberData) {
    this.memberData = memberData;
  }

  public MemberPointIO getMemberPointIO() {
    return memberPointIO;
  }

  /**
   * As with memberData, commonResponse writes into the object held here when memberPointIO is in
   * the reply.
   */
  public void setMemberPointIO(MemberPointIO memberPointIO) {
    this.memberPointIO = memberPointIO;
  }

  public ArrayList<MemberPointIO> getListMemberPointIO() {
    return listMemberPointIO;
  }

  public void setListMemberPointIO(ArrayList<MemberPointIO> listMemberPointIO) {
    this.listMemberPointIO = listMemberPointIO;
  }

  public ArrayList<Resource> getListResourceNotExists() {
    return listResourceNotExists;
  }

  public void setListResourceNotExists(ArrayList<Resource> listResourceNotExists) {
    this.listResourceNotExists = listResourceNotExists;
  }

  public ArrayList<DataVersion> getListDataVersion() {
    return listDataVersion;
  }

  public void setListDataVersion(ArrayList<DataVersion> listDataVersion) {
    this.listDataVersion = listDataVersion;
  }

  public HashMap<Integer, DataVersion> getMapDataVersion() {
    return mapDataVersion;
  }

  public void setMapDataVersion(HashMap<Integer, DataVersion> mapDataVersion) {
    this.mapDataVersion = mapDataVersion;
  }

  public ArrayList<ConfigDB> getListConfigDB() {
    return listConfigDB;
  }

  public void setListConfigDB(ArrayList<ConfigDB> listConfigDB) {
    this.listConfigDB = listConfigDB;
  }

  public HashMap<Integer, ConfigDB> getMapConfigDB() {
    return mapConfigDB;
  }

  public void setMapConfigDB(HashMap<Integer, ConfigDB> mapConfigDB) {
    this.mapConfigDB = mapConfigDB;
  }

  public HashMap<Integer, ArrayList<BannerDB>> getMapListBannerDB() {
    return mapListBannerDB;
  }

  public void setMapListBannerDB(HashMap<Integer, ArrayList<BannerDB>> mapListBannerDB) {
    this.mapListBannerDB = mapListBannerDB;
  }

  public HashMap<Long, BannerDB> getMapBannerDB() {
    return mapBannerDB;
  }

  public void setMapBannerDB(HashMap<Long, BannerDB> mapBannerDB) {
    this.mapBannerDB = mapBannerDB;
  }

  public ArrayList<GameDB> getListGameDB() {
    return listGameDB;
  }

  public void setListGameDB(ArrayList<GameDB> listGameDB) {
    this.listGameDB = listGameDB;
  }

  public ArrayList<GameDB> getListGameDBNew() {
    return listGameDBNew;
  }

  public void setListGameDBNew(ArrayList<GameDB> listGameDBNew) {
    this.listGameDBNew = listGameDBNew;
  }

  public ArrayList<GameDB> getListGameDBBest() {
    return listGameDBBest;
  }

  public void setListGameDBBest(ArrayList<GameDB> listGameDBBest) {
    this.listGameDBBest = listGameDBBest;
  }

  public HashMap<Integer, GameDB> getMapGameDB() {
    return mapGameDB;
  }

  public void setMapGameDB(HashMap<Integer, GameDB> mapGameDB) {
    this.mapGameDB = mapGameDB;
  }

  /**
   * Returns the live map that commonRequest reads, so entries added here are reported on the next
   * request.
   */
  public HashMap<String, GameDB> getMapGameDBByPackageName() {
    return mapGameDBByPackageName;
  }

  public void setMapGameDBByPackageName(HashMap<String, GameDB> mapGameDBByPackageName) {
    this.mapGameDBByPackageName = mapGameDBByPackageName;
  }

  public ArrayList<GameComment> getListGameComment() {
    return listGameComment;
  }

  public void setListGameComment(ArrayList<GameComment> listGameComment) {
    this.listGameComment = listGameComment;
  }

  /**
   * Returned list is the one commonResponse appends to, so its contents grow across pages after
   * page 1.
   */
  public ArrayList<BoardTextList> getListFreeBoardTextList() {
    return listFreeBoardTextList;
  }

  public void setListFreeBoardTextList(ArrayList<BoardTextList> listFreeBoardTextList) {
    this.listFreeBoardTextList = listFreeBoardTextList;
  }

  public ArrayList<BoardReplyList> getListBoardReplyList() {
    return listBoardReplyList;
  }

  public void setListBoardReplyList(ArrayList<BoardReplyList> listBoardReplyList) {
    this.listBoardReplyList = listBoardReplyList;
  }

  public HashMap<Long, BoardTextList> getMapFreeBoardTextList() {
    return mapFreeBoardTextList;
  }

  public void setMapFreeBoardTextList(HashMap<Long, BoardTextList> mapFreeBoardTextList) {
    this.mapFreeBoardTextList = mapFreeBoardTextList;
  }

  public ArrayList<BoardTextList> getListNoticeBoardTextList() {
    return listNoticeBoardTextList;
  }

  public void setListNoticeBoardTextList(ArrayList<BoardTextList> listNoticeBoardTextList) {
    this.listNoticeBoardTextList = listNoticeBoardTextList;
  }

  /**
   * The live map commonResponse fills by textUID for notice posts.
   */
  public HashMap<Long, BoardTextList> getMapNoticeBoardTextList() {
    return mapNoticeBoardTextList;
  }

  public void setMapNoticeBoardTextList(HashMap<Long, BoardTextList> mapNoticeBoardTextList) {
    this.mapNoticeBoardTextList = mapNoticeBoardTextList;
  }

  /**
   * Starts at 1, so the first reply with posts replaces the matching cached list unless the page
   * is changed before then.
   */
  private int boardPageNo = 1;
  /**
   * Defaults to 30 and is only stored and returned by this class.
   */
  private int boardPageSize = 30;

  public int getBoardPageNo() {
    return boardPageNo;
  }

  /**
   * Must be set before the matching reply reaches commonResponse: a value of 1 lets that reply
   * reset the board list, while any other value makes it append.
   */
  public void setBoardPageNo(int boardPageNo) {
    this.boardPageNo = boardPageNo;
  }

  public int getBoardPageSize() {
    return boardPageSize;
  }

  /**
   * Setting a new size has no effect on how commonResponse clears or appends posts.
   */
  public void setBoardPageSize(int boardPageSize) {
    this.boardPageSize = boardPageSize;
  }
}
