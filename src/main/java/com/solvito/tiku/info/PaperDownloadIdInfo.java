/*
 * Pairs a paper id with its subject id; each value has a plain getter and setter.
 */
package com.solvito.tiku.info;

public class PaperDownloadIdInfo {
	private int paperId;
	private int subjectId;

	public int getPaperId() {
		return paperId;
	}

	public void setPaperId(int paperId) {
		this.paperId = paperId;
	}

	public int getSubjectId() {
		return subjectId;
	}

	public void setSubjectId(int subjectId) {
		this.subjectId = subjectId;
	}
}
