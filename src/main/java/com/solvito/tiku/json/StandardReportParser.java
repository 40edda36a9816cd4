/*
 * Turns a report JSON string into a map that holds a summary object and a three-level tree of
 * exam-site nodes. parser reads the GetReportResult object. When its S field is not "1", it stores
 * Msg in error and returns null. Otherwise it builds the summary and walks the
 * SiteQuestionUserList arrays nested three deep, filling every node with the same fields, its
 * depth and its index, and linking each node to its child list. Every child list is also put in
 * the map, keyed by its parent's toString() value. error is never cleared, so getError reflects
 * the most recent failed status check.
 */
package com.solvito.tiku.json;

import android.text.TextUtils;

import com.solvito.tiku.info.StandardReportInfo;
import com.solvito.tiku.info.TreeElementInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StandardReportParser 
{
	private String TAG = StandardReportParser.class.getSimpleName();
	/*错误信息*/
	private String error;

	public String getError()
	{
		return error;
	}
	/**
	 * Returns null for null or empty input and when the status check fails. On a JSONException it
	 * returns whatever map exists at that point. That is null if the failure came before the map
	 * was created (text that cannot be parsed, or a missing S or Msg). Otherwise it is a map that
	 * may lack later entries such as the summary, SpecialFirstList or some child lists.
	 */
	public HashMap<String, Object> parser(String returnData)
	{
        if(TextUtils.isEmpty(returnData))
            return null;
		// 解析中途出错时返回已解析的部分
		HashMap<String,Object> hashMapList = null;
		try 
		{
			JSONObject jsonRootObject = new JSONObject(returnData);
			//根节点的GetReportResult节点
			jsonRootObject = jsonRootObject.optJSONObject("GetReportResult");
			/*
			 * 判断是否成功
			 */
			if(!"1".equals(jsonRootObject.getString("S")))
			{
				error = jsonRootObject.getString("Msg");
				return null;
			}
			hashMapList = new HashMap<String, Object>();
			StandardReportInfo standardReportInfo = new StandardReportInfo();
			standardReportInfo.setAnswerQuestionRank(jsonRootObject.getInt("AnswerQuestionRank"));//答题数排名
			standardReportInfo.setAnswerRightQuestionRank(jsonRootObject.getInt("AnswerRightQuestionRank"));//正确率排名
			standardReportInfo.setAnswerQuestions(jsonRootObject.getInt("AnswerQuestions"));//答题总数
			standardReportInfo.setAvgAnswerQuestions(jsonRootObject.getInt("AvgAnswerQuestions"));//平均答题总数
			standardReportInfo.setCreateDate(jsonRootObject.getString("CreateDate"));//创建时间
            standardReportInfo.setRightQuestions(jsonRootObject.getInt("RightQuestions"));//回答正确的题
            standardReportInfo.setAvgRightrQuestions(jsonRootObject.getInt("AvgRightrQuestions"));//平均答对数量
            // The ratio is a whole percentage rounded down: 7 right out of 9 answered gives 700 /
            // 9 = 77, stored as "77%". Zero answered gives "0%" instead of dividing by zero. The
            // 100L keeps the product in long, so a large right count cannot overflow int before
            // the division.
            String strRightRatio = (standardReportInfo.getAnswerQuestions() == 0 ? 0
                    : (int) (standardReportInfo.getRightQuestions() * 100L / standardReportInfo.getAnswerQuestions())) + "%";
            standardReportInfo.setRightRatio(strRightRatio);//正确率
			hashMapList.put("StandardReportInfo", standardReportInfo);
			/*
			 * 下钻解析开始
			 */
			JSONArray jsonArray = jsonRootObject.getJSONArray("SiteQuestionUserList");
			// These are the level-0 nodes. Each node's position is its index among its siblings,
			// and every node starts collapsed.
			List<TreeElementInfo> SpecialFirstList = new ArrayList<TreeElementInfo>();
			int lenFirst = jsonArray.length();
			for(int iFirst = 0;iFirst < lenFirst;iFirst++)
			{
				JSONObject jsonobjFirst = jsonArray.getJSONObject(iFirst);
				TreeElementInfo specialFirstInfo = new TreeElementInfo();
				specialFirstInfo.setExamFrequency(jsonobjFirst.getInt("ExamFrequency"));
				specialFirstInfo.setExamParentId(jsonobjFirst.getInt("ExamParentId"));
				specialFirstInfo.setExamSiteId(jsonobjFirst.getInt("ExamSiteId"));
				specialFirstInfo.setExamSiteName(jsonobjFirst.getString("ExamSiteName"));
				specialFirstInfo.setRealCount(jsonobjFirst.getInt("RealCount"));
				specialFirstInfo.setSiteLevel(jsonobjFirst.getInt("SiteLevel"));
				specialFirstInfo.setSubjectId(jsonobjFirst.getInt("SubjectId"));
				specialFirstInfo.setTotalQuestions(jsonobjFirst.getInt("TotalQuestions"));
				specialFirstInfo.setStartCount(jsonobjFirst.getInt("StarCount"));
				specialFirstInfo.setUserRightCount(jsonobjFirst.getInt("UserRightCount"));
				specialFirstInfo.setUserTotalQuestions(jsonobjFirst.getInt("UserTotalQuestions"));
				specialFirstInfo.setExpanded(false);
				specialFirstInfo.setLevel(0);
				specialFirstInfo.setPosition(iFirst);

				// Each level-0 object must carry its own SiteQuestionUserList array, even an empty
				// one. A missing key throws and ends the parse with a partial map.
				JSONArray secondJsonArray = jsonobjFirst.getJSONArray("SiteQuestionUserList");
				List<TreeElementInfo> specialSecondList = new ArrayList<TreeElementInfo>();
				int lenSecond = secondJsonArray.length();
				for(int iSecond = 0;iSecond < lenSecond;iSecond++)
				{
					JSONObject jsonobjSecond = secondJsonArray.getJSONObject(iSecond);
					TreeElementInfo specialSecondInfo = new TreeElementInfo();
					specialSecondInfo.setExamFrequency(jsonobjSecond.getInt("ExamFrequency"));
					specialSecondInfo.setExamParentId(jsonobjSecond.getInt("ExamParentId"));
					specialSecondInfo.setExamSiteId(jsonobjSecond.getInt("ExamSiteId"));
					specialSecondInfo.setExamSiteName(jsonobjSecond.getString("ExamSiteName"));
					specialSecondInfo.setRealCount(jsonobjSecond.getInt("RealCount"));
					specialSecondInfo.setSiteLevel(jsonobjSecond.getInt("SiteLevel"));
					specialSecondInfo.setSubjectId(jsonobjSecond.getInt("SubjectId"));
					specialSecondInfo.setTotalQuestions(jsonobjSecond.getInt("TotalQuestions"));
					specialSecondInfo.setUserRightCount(jsonobjSecond.getInt("UserRightCount"));
					specialSecondInfo.setUserTotalQuestions(jsonobjSecond.getInt("UserTotalQuestions"));
					specialSecondInfo.setStartCount(jsonobjSecond.getInt("StarCount"));
					specialSecondInfo.setExpanded(false);
					specialSecondInfo.setLevel(1);
					specialSecondInfo.setPosition(iSecond);
					JSONArray threeJsonArray = jsonobjSecond.getJSONArray("SiteQuestionUserList");
					List<TreeElementInfo> specialThreeList = new ArrayList<TreeElementInfo>();
					int lenThree = threeJsonArray.length();
					for(int iThree = 0;iThree < lenThree;iThree++)
					{
						JSONObject jsonobjThree = threeJsonArray.getJSONObject(iThree);
						TreeElementInfo specialThreeInfo = new TreeElementInfo();
						specialThreeInfo.setExamFrequency(jsonobjThree.getInt("ExamFrequency"));
						specialThreeInfo.setExamParentId(jsonobjThree.getInt("ExamParentId"));
						specialThreeInfo.setExamSiteId(jsonobjThree.getInt("ExamSiteId"));
						specialThreeInfo.setExamSiteName(jsonobjThree.getString("ExamSiteName"));
						specialThreeInfo.setRealCount(jsonobjThree.getInt("RealCount"));
						specialThreeInfo.setSiteLevel(jsonobjThree.getInt("SiteLevel"));
						specialThreeInfo.setSubjectId(jsonobjThree.getInt("SubjectId"));
						specialThreeInfo.setTotalQuestions(jsonobjThree.getInt("TotalQuestions"));
						specialThreeInfo.setUserRightCount(jsonobjThree.getInt("UserRightCount"));
						specialThreeInfo.setUserTotalQuestions(jsonobjThree.getInt("UserTotalQuestions"));
						specialThreeInfo.setStartCount(jsonobjThree.getInt("StarCount"));
						specialThreeInfo.setExpanded(false);
						specialThreeInfo.setLevel(2);
						specialThreeInfo.setPosition(iThree);
                        // Level-2 nodes are always leaves and are all marked lastSibling true
                        // whatever their position. They are the only nodes whose parent link is
                        // set in this parser.
                        specialThreeInfo.setHasChild(false);
                        specialThreeInfo.setLastSibling(true);
						specialThreeInfo.setParent(specialSecondInfo);
						specialThreeList.add(specialThreeInfo);
					}
					// hasChild and lastSibling are set together from whether children were found.
					// A node with children gets hasChild true and lastSibling false; a childless
					// node gets the reverse.
					if(specialThreeList.size() > 0)
					{
						specialSecondInfo.setHasChild(true);
						specialSecondInfo.setLastSibling(false);
						specialSecondInfo.setChildList(specialThreeList);
					}else{
                        specialSecondInfo.setHasChild(false);
                        specialSecondInfo.setLastSibling(true);
                    }
					specialSecondList.add(specialSecondInfo);
					// The level-2 list is stored even when it is empty, keyed by the level-1
					// node's toString(). A lookup by that node then finds its children without
					// walking the tree.
					hashMapList.put(specialSecondInfo.toString(), specialThreeList);
				}
				if(specialSecondList.size() > 0)
				{
					specialFirstInfo.setHasChild(true);
					specialFirstInfo.setChildList(specialSecondList);
					specialFirstInfo.setLastSibling(false);
				}else{
                    specialFirstInfo.setHasChild(false);
                    specialFirstInfo.setLastSibling(true);
                }
				SpecialFirstList.add(specialFirstInfo);
				hashMapList.put(specialFirstInfo.toString(), specialSecondList);
			}
			// SpecialFirstList is added last, so its presence in the map means the whole tree was
			// parsed.
			hashMapList.put("SpecialFirstList", SpecialFirstList);
			/*
			 * 下钻解析结束
			 */
			return hashMapList;
		} catch (JSONException e) {
			e.printStackTrace();
			return hashMapList;
		}
	}
}
