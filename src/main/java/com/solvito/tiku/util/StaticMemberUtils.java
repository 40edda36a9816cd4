/*
 * Process-wide static slots that let one screen leave objects for another: two display activities,
 * paper data, and the sliding-menu exam lists used while choosing exams. Each setter stores the
 * given reference as is and each getter returns it, so every reader sees the same list or map and
 * any change made through it. A slot is null until its setter runs, and clearListChoice resets
 * only the four exam-choice slots.
 */
package com.solvito.tiku.util;

import com.solvito.tiku.activity.DisplayAnalysisActivity;
import com.solvito.tiku.activity.DisplayPapersActivity;
import com.solvito.tiku.info.PaperXiaoTiInfo;
import com.solvito.tiku.info.SelectExamLevelInfo;
import com.solvito.tiku.info.SlidingMenuEaxmListInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StaticMemberUtils {

    /**
     * These activity references stay held until the setter is called again, for example with null.
     */
    private static  DisplayAnalysisActivity displayAnalysisActivity;
    private static  DisplayPapersActivity   displayPapersActivity;
    /**
     * Full sliding-menu exam list, set through setSlidingMenuExamList; clearListChoice leaves it
     * in place.
     */
    private static  List<SlidingMenuEaxmListInfo> listInfo;
    private static  List<PaperXiaoTiInfo> paperXiaoTiInfoList;
    private static Map<String, Object>paperMap;
    /**
     * listChoiced, listChoiceing, doubleLevelMapList and parentNameList form the selection state
     * that clearListChoice discards together.
     */
    private static List<SlidingMenuEaxmListInfo> listChoiced;
    private static List<SlidingMenuEaxmListInfo> listChoiceing;
    private static HashMap<String, List<SlidingMenuEaxmListInfo>> doubleLevelMapList;
    private static List<SelectExamLevelInfo> parentNameList;
    
    
    
    public static DisplayAnalysisActivity getDisplayAnalysisActivity() {
        return displayAnalysisActivity;
    }
    
    public static void setDisplayAnalysisActivity(
                    DisplayAnalysisActivity displayAnalysisActivity) {
        StaticMemberUtils.displayAnalysisActivity = displayAnalysisActivity;
    }
    
    public static DisplayPapersActivity getDisplayPapersActivity() {
        return displayPapersActivity;
    }
    
    public static void setDisplayPapersActivity(
                    DisplayPapersActivity displayPapersActivity) {
        StaticMemberUtils.displayPapersActivity = displayPapersActivity;
    }
    
    public static List<PaperXiaoTiInfo> getPaperXiaoTiInfoList() {
        return paperXiaoTiInfoList;
    }
    
    public static void setPaperXiaoTiInfoList(
                    List<PaperXiaoTiInfo> paperXiaoTiInfoList) {
        StaticMemberUtils.paperXiaoTiInfoList = paperXiaoTiInfoList;
    }
    public static Map<String, Object> getPaperMap() {
        return paperMap;
    }

    public static void setPaperMap(Map<String, Object> paperMap) {
        StaticMemberUtils.paperMap = paperMap;
    }
    public static void setSlidingMenuExamList(List<SlidingMenuEaxmListInfo> listInfoCache) {
        listInfo = listInfoCache;
    }
    public static List<SlidingMenuEaxmListInfo> getSlidingMenuExamList() {
        return listInfo;
    }
    public static List<SlidingMenuEaxmListInfo> getListChoiced() {
        return listChoiced;
    }

    public static List<SlidingMenuEaxmListInfo> getListChoiceing() {
        return listChoiceing;
    }
    
    public static void setListChoiced(List<SlidingMenuEaxmListInfo> ListChoiced) {
        listChoiced = ListChoiced;
    }

    public static void setListChoiceing(List<SlidingMenuEaxmListInfo> ListChoiceing) {
        listChoiceing = ListChoiceing;
    }
    
    /**
     * Nulls the four selection slots, so their getters return null until they are set again; the
     * menu list, paper data and activity slots keep their values.
     */
    public static void clearListChoice(){
        listChoiced = null;
        listChoiceing = null;
        doubleLevelMapList = null;
        parentNameList = null;
    }

    /**
     * Stores the caller's HashMap itself, keyed by String with one list per key, so later edits to
     * that map are visible through getDoubleLevelMap.
     */
    public static void setDoubleLevelMap(HashMap<String, List<SlidingMenuEaxmListInfo>> mMapList){
        doubleLevelMapList = mMapList;
    }
    
    public static HashMap<String, List<SlidingMenuEaxmListInfo>> getDoubleLevelMap(){
        return doubleLevelMapList;
    }

    public static List<SelectExamLevelInfo> getParentNameList() {
        return parentNameList;
    }

    public static void setParentNameList(List<SelectExamLevelInfo> parentNameList) {
        StaticMemberUtils.parentNameList = parentNameList;
    }
}
