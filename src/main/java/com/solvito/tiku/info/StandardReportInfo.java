/*
 * Carries one report's counts, ranks and averages as plain fields with getters and setters. It
 * computes nothing itself, so every value is exactly what was last set.
 */
package com.solvito.tiku.info;

public class StandardReportInfo {
	private int answerQuestionRank;
	private int answerRightQuestionRank;
	private int answerQuestions;
	private int avgAnswerQuestions;
	/**
	 * createDate and rightRatio are kept as strings just as they are set, so any parsing or
	 * formatting belongs to the code that reads them.
	 */
	private String createDate;
	private int rightQuestions;
	/**
	 * The spelling avgRightrQuestions is shared by the field, its getter and its setter, so
	 * references must use it as it stands.
	 */
	private int avgRightrQuestions;
	private String rightRatio;

	public int getAnswerQuestionRank() {
		return answerQuestionRank;
	}

	public void setAnswerQuestionRank(int answerQuestionRank) {
		this.answerQuestionRank = answerQuestionRank;
	}

	public int getAnswerRightQuestionRank() {
		return answerRightQuestionRank;
	}

	public void setAnswerRightQuestionRank(int answerRightQuestionRank) {
		this.answerRightQuestionRank = answerRightQuestionRank;
	}

	public int getAnswerQuestions() {
		return answerQuestions;
	}

	public void setAnswerQuestions(int answerQuestions) {
		this.answerQuestions = answerQuestions;
	}

	public int getAvgAnswerQuestions() {
		return avgAnswerQuestions;
	}

	public void setAvgAnswerQuestions(int avgAnswerQuestions) {
		this.avgAnswerQuestions = avgAnswerQuestions;
	}

	public String getCreateDate() {
		return createDate;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	public int getRightQuestions() {
		return rightQuestions;
	}

	public void setRightQuestions(int rightQuestions) {
		this.rightQuestions = rightQuestions;
	}

	public int getAvgRightrQuestions() {
		return avgRightrQuestions;
	}

	public void setAvgRightrQuestions(int avgRightrQuestions) {
		this.avgRightrQuestions = avgRightrQuestions;
	}

	public String getRightRatio() {
		return rightRatio;
	}

	public void setRightRatio(String rightRatio) {
		this.rightRatio = rightRatio;
	}
}
