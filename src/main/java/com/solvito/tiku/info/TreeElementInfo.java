/*
 * Holds one node of an exam-site tree: the site's ids, name and counts, the user's counts, and the
 * node's display state and links to its parent and children. Every member is a plain field with a
 * getter and setter. No setter updates another field, so code that builds the tree must keep
 * parent, childList, hasChild and lastSibling in step itself.
 */
package com.solvito.tiku.info;

import java.util.List;

public class TreeElementInfo {
	private int examFrequency;
	private int examParentId;
	private int examSiteId;
	private String examSiteName;
	private int realCount;
	private int siteLevel;
	private int subjectId;
	private int totalQuestions;
	private int startCount;
	private int userRightCount;
	private int userTotalQuestions;
	/**
	 * The flags and numbers from expanded down describe the node's place in the tree; nothing here
	 * derives them from parent or childList.
	 */
	private boolean expanded;
	private int level;
	private int position;
	private boolean hasChild;
	private boolean lastSibling;
	/**
	 * parent and childList stay null until they are set, so a root has a null parent and a leaf
	 * may have a null list rather than an empty one.
	 */
	private TreeElementInfo parent;
	private List<TreeElementInfo> childList;

	public int getExamFrequency() {
		return examFrequency;
	}

	public void setExamFrequency(int examFrequency) {
		this.examFrequency = examFrequency;
	}

	public int getExamParentId() {
		return examParentId;
	}

	public void setExamParentId(int examParentId) {
		this.examParentId = examParentId;
	}

	public int getExamSiteId() {
		return examSiteId;
	}

	public void setExamSiteId(int examSiteId) {
		this.examSiteId = examSiteId;
	}

	public String getExamSiteName() {
		return examSiteName;
	}

	public void setExamSiteName(String examSiteName) {
		this.examSiteName = examSiteName;
	}

	public int getRealCount() {
		return realCount;
	}

	public void setRealCount(int realCount) {
		this.realCount = realCount;
	}

	public int getSiteLevel() {
		return siteLevel;
	}

	public void setSiteLevel(int siteLevel) {
		this.siteLevel = siteLevel;
	}

	public int getSubjectId() {
		return subjectId;
	}

	public void setSubjectId(int subjectId) {
		this.subjectId = subjectId;
	}

	public int getTotalQuestions() {
		return totalQuestions;
	}

	public void setTotalQuestions(int totalQuestions) {
		this.totalQuestions = totalQuestions;
	}

	public int getStartCount() {
		return startCount;
	}

	public void setStartCount(int startCount) {
		this.startCount = startCount;
	}

	public int getUserRightCount() {
		return userRightCount;
	}

	public void setUserRightCount(int userRightCount) {
		this.userRightCount = userRightCount;
	}

	public int getUserTotalQuestions() {
		return userTotalQuestions;
	}

	public void setUserTotalQuestions(int userTotalQuestions) {
		this.userTotalQuestions = userTotalQuestions;
	}

	public boolean isExpanded() {
		return expanded;
	}

	public void setExpanded(boolean expanded) {
		this.expanded = expanded;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	/**
	 * Reports the flag as it was last set, even when childList is null or empty.
	 */
	public boolean isHasChild() {
		return hasChild;
	}

	public void setHasChild(boolean hasChild) {
		this.hasChild = hasChild;
	}

	public boolean isLastSibling() {
		return lastSibling;
	}

	public void setLastSibling(boolean lastSibling) {
		this.lastSibling = lastSibling;
	}

	public TreeElementInfo getParent() {
		return parent;
	}

	public void setParent(TreeElementInfo parent) {
		this.parent = parent;
	}

	/**
	 * Returns the stored list itself, so adding to or removing from it changes this node's
	 * children.
	 */
	public List<TreeElementInfo> getChildList() {
		return childList;
	}

	public void setChildList(List<TreeElementInfo> childList) {
		this.childList = childList;
	}
}
