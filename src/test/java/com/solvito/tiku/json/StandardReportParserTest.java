/*
 * Builds report JSON in the shape StandardReportParser reads and checks the map it returns. The
 * totals go under "StandardReportInfo", the level-0 sites under "SpecialFirstList", and each
 * level-0 or level-1 site's child list under that site's toString() key. node() nests sites, and
 * report() wraps them in a successful "GetReportResult".
 */
package com.solvito.tiku.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.solvito.tiku.info.StandardReportInfo;
import com.solvito.tiku.info.TreeElementInfo;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StandardReportParserTest {
	/**
	 * Every site gets the same counts and differs only in id, level and name; the name is "site"
	 * plus the id, so 11 gives "site11".
	 */
	private static JSONObject node(int id, int level, JSONObject... children) throws Exception {
		JSONObject node = new JSONObject().put("ExamFrequency", 3).put("ExamParentId", 0)
				.put("ExamSiteId", id).put("ExamSiteName", "site" + id).put("RealCount", 4)
				.put("SiteLevel", level).put("SubjectId", 9).put("TotalQuestions", 20)
				.put("StarCount", 2).put("UserRightCount", 5).put("UserTotalQuestions", 6);
		// Sites at levels 0 and 1 always carry a child list, which is empty when no children are
		// given; level-2 sites carry none.
		return level < 2 ? node.put("SiteQuestionUserList", new JSONArray(Arrays.asList(children))) : node;
	}

	private static String report(int answered, int right, JSONObject... firsts) throws Exception {
		// An "S" of "1" marks success, and answered and right feed the right ratio.
		JSONObject result = new JSONObject().put("S", "1").put("AnswerQuestionRank", 12)
				.put("AnswerRightQuestionRank", 34).put("AnswerQuestions", answered)
				.put("AvgAnswerQuestions", 50).put("CreateDate", "2026-12-01")
				.put("RightQuestions", right).put("AvgRightrQuestions", 30)
				.put("SiteQuestionUserList", new JSONArray(Arrays.asList(firsts)));
		return new JSONObject().put("GetReportResult", result).toString();
	}

	@SuppressWarnings("unchecked")
	@Test
	public void parsesReportInfoAndThreeLevelTree() throws Exception {
		// Tree: site1 has children 11 and 12, 11 has child 111, and site2 has no children.
		String json = report(9, 7, node(1, 0, node(11, 1, node(111, 2)), node(12, 1)), node(2, 0));

		HashMap<String, Object> map = new StandardReportParser().parser(json);

		StandardReportInfo info = (StandardReportInfo) map.get("StandardReportInfo");
		assertEquals(12, info.getAnswerQuestionRank());
		assertEquals(34, info.getAnswerRightQuestionRank());
		assertEquals(50, info.getAvgAnswerQuestions());
		assertEquals("2026-12-01", info.getCreateDate());
		assertEquals(30, info.getAvgRightrQuestions());
		// The ratio is right over answered as a whole percentage, cut off rather than rounded: 7
		// of 9 is 77.7 and gives "77%".
		assertEquals("77%", info.getRightRatio());

		List<TreeElementInfo> firsts = (List<TreeElementInfo>) map.get("SpecialFirstList");
		assertEquals(2, firsts.size());
		TreeElementInfo branch = firsts.get(0);
		TreeElementInfo leaf = firsts.get(1);
		assertEquals("site1", branch.getExamSiteName());
		// The JSON's StarCount comes back through getStartCount.
		assertEquals(2, branch.getStartCount());
		assertEquals(0, branch.getLevel());
		assertTrue(branch.isHasChild());
		assertFalse(branch.isLastSibling());
		assertEquals(1, leaf.getPosition());
		assertFalse(leaf.isHasChild());
		assertTrue(leaf.isLastSibling());
		// A level-0 site with no children still gets its own entry, an empty list.
		assertTrue(((List<TreeElementInfo>) map.get(leaf.toString())).isEmpty());

		List<TreeElementInfo> seconds = (List<TreeElementInfo>) map.get(branch.toString());
		// The list in the map is the same object the parent holds as its children.
		assertSame(seconds, branch.getChildList());
		assertEquals(2, seconds.size());
		TreeElementInfo second = seconds.get(0);
		assertEquals(1, second.getLevel());
		assertTrue(second.isHasChild());
		assertFalse(second.isLastSibling());
		// Level-1 sites have no parent set, while the level-2 site points to its level-1 parent.
		assertNull(second.getParent());
		assertTrue(seconds.get(1).isLastSibling());
		assertEquals(1, seconds.get(1).getPosition());

		List<TreeElementInfo> thirds = (List<TreeElementInfo>) map.get(second.toString());
		assertEquals(1, thirds.size());
		assertEquals(2, thirds.get(0).getLevel());
		assertEquals(111, thirds.get(0).getExamSiteId());
		assertSame(second, thirds.get(0).getParent());
		assertTrue(thirds.get(0).isLastSibling());
		// Six entries: the info, the first list, and one list each for sites 1, 2, 11 and 12;
		// level-2 site 111 gets no key.
		assertEquals(6, map.size());
	}

	@Test
	public void serverErrorAndEmptyInputGiveNull() throws Exception {
		StandardReportParser parser = new StandardReportParser();
		// An "S" other than "1" makes the parser return null and keep "Msg" as its error.
		String failed = new JSONObject().put("GetReportResult",
				new JSONObject().put("S", "0").put("Msg", "no report yet")).toString();
		assertNull(parser.parser(failed));
		assertEquals("no report yet", parser.getError());
		assertNull(parser.parser(""));
	}

	@Test
	public void brokenTreeKeepsWhatWasParsed() throws Exception {
		JSONObject broken = node(11, 1);
		// A level-1 site without its child list makes the tree parse fail.
		broken.remove("SiteQuestionUserList");
		String json = report(0, 0, node(1, 0, broken));

		HashMap<String, Object> map = new StandardReportParser().parser(json);

		// The report info parsed before the tree is kept, and 0 right of 0 answered gives "0%".
		assertEquals("0%", ((StandardReportInfo) map.get("StandardReportInfo")).getRightRatio());
		// When the tree fails, the first list is left out of the map entirely.
		assertFalse(map.containsKey("SpecialFirstList"));
	}
}
