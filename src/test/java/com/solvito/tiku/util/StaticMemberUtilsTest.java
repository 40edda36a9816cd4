/*
 * Checks that StaticMemberUtils.clearListChoice nulls the two choice lists, the double-level map
 * and the parent-name list. It must leave the sliding-menu exam list and the paper map holding the
 * same instances.
 */
package com.solvito.tiku.util;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.solvito.tiku.info.SelectExamLevelInfo;
import com.solvito.tiku.info.SlidingMenuEaxmListInfo;

import org.junit.Test;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StaticMemberUtilsTest {
	@Test
	public void clearingChoicesKeepsTheOtherHandOvers() {
		List<SlidingMenuEaxmListInfo> menu = new ArrayList<SlidingMenuEaxmListInfo>();
		Map<String, Object> paper = new HashMap<String, Object>();
		// The fields are static, so setting all six first means a null below comes from
		// clearListChoice and not from state an earlier test left behind.
		StaticMemberUtils.setSlidingMenuExamList(menu);
		StaticMemberUtils.setPaperMap(paper);
		StaticMemberUtils.setListChoiced(new ArrayList<SlidingMenuEaxmListInfo>());
		StaticMemberUtils.setListChoiceing(new ArrayList<SlidingMenuEaxmListInfo>());
		StaticMemberUtils.setDoubleLevelMap(new HashMap<String, List<SlidingMenuEaxmListInfo>>());
		StaticMemberUtils.setParentNameList(new ArrayList<SelectExamLevelInfo>());

		StaticMemberUtils.clearListChoice();

		assertNull(StaticMemberUtils.getListChoiced());
		assertNull(StaticMemberUtils.getListChoiceing());
		assertNull(StaticMemberUtils.getDoubleLevelMap());
		assertNull(StaticMemberUtils.getParentNameList());
		// assertSame rather than assertEquals, so the kept values must be the very objects passed
		// in.
		assertSame(menu, StaticMemberUtils.getSlidingMenuExamList());
		assertSame(paper, StaticMemberUtils.getPaperMap());
	}
}
