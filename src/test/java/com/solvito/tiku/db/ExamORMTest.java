/*
 * Checks ExamORM's storage of accounts and downloaded papers. Papers belong to whichever account
 * was stored last, and storing an account also sets ExamApplication's logged-in user. Each test
 * stores an account before any paper, because paper rows are read back per account.
 */
package com.solvito.tiku.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.solvito.tiku.ExamApplication;
import com.solvito.tiku.TestState;
import com.solvito.tiku.info.AccountInfo;
import com.solvito.tiku.info.PaperDownloadIdInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ExamORMTest {
	private ExamORM orm;

	@Before
	public void setUp() throws Exception {
		TestState.reset();
		orm = ExamORM.getInstance(RuntimeEnvironment.getApplication());
	}

	private void storeAccount(int userId, String userName, long lastTime) {
		AccountInfo account = new AccountInfo();
		account.userId = userId;
		account.userName = userName;
		account.password = "pw";
		// lastTime decides which stored account counts as the last one; the third argument is 1 in
		// every call here.
		orm.insertOrUpdateAccount(account, lastTime, 1);
	}

	@Test
	public void storesListsAndClearsPapersOfTheStoredUser() {
		storeAccount(42, "wang", 1000L);
		// insertExamDownload takes type then paper id, while queryPapersJson takes paper id then
		// type, so the row stored as (3, 102) is read as (102, 3).
		orm.insertExamDownload(3, 101, "{\"paper\":101}");
		orm.insertExamDownload(3, 102, "{\"paper\":102}");

		assertTrue(orm.papersDownloaded(101));
		assertEquals("{\"paper\":102}", orm.queryPapersJson(102, 3));
		List<PaperDownloadIdInfo> papers = orm.queryAllPapers();
		assertEquals(2, papers.size());
		assertEquals(101, papers.get(0).getPaperId());
		assertEquals(102, papers.get(1).getPaperId());

		// clearCache removes the stored papers, so neither the lookup nor the list finds them
		// afterwards.
		orm.clearCache();
		assertFalse(orm.papersDownloaded(101));
		assertTrue(orm.queryAllPapers().isEmpty());
	}

	@Test
	public void storingAPaperAgainReplacesItAndAMissingPaperHasNoJson() {
		storeAccount(42, "wang", 1000L);
		orm.insertExamDownload(0, 101, "old");
		// Storing the same type and paper id again for the same user replaces the row instead of
		// adding a second one.
		orm.insertExamDownload(0, 101, "new");

		assertEquals(1, orm.queryAllPapers().size());
		assertEquals("new", orm.queryPapersJson(101, 0));
		assertNull(orm.queryPapersJson(999, 0));
	}

	@Test
	public void eachUserKeepsItsOwnCopyOfAPaper() {
		storeAccount(42, "wang", 1000L);
		orm.insertExamDownload(0, 101, "wang's");
		storeAccount(43, "zhao", 2000L);
		// Storing a second account with a later time hides the first account's papers.
		assertNull(orm.queryPapersJson(101, 0));

		orm.insertExamDownload(0, 101, "zhao's");
		// Storing wang again with the latest time, 3000, brings his copy back, unchanged by zhao's
		// insert.
		storeAccount(42, "wang", 3000L);
		assertEquals("wang's", orm.queryPapersJson(101, 0));
	}

	@Test
	public void lastUserIsTheStoredAccountOrNone() {
		assertNull(orm.queryLastUser());
		assertFalse(ExamApplication.getLogined());

		storeAccount(7, "li", 1000L);
		// Of the times 1000 and 2000, the account stored at 2000 becomes the last user, password
		// included.
		storeAccount(8, "zhao", 2000L);

		AccountInfo last = orm.queryLastUser();
		assertEquals(8, last.userId);
		assertEquals("zhao", last.userName);
		assertEquals("pw", last.password);
		assertTrue(ExamApplication.getLogined());
		assertEquals(8, ExamApplication.getAccountInfo().userId);
	}
}
