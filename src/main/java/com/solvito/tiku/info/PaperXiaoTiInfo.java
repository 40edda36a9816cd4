/*
 * Declares a type with no members of its own.
 */
package com.solvito.tiku.info;

public class PaperXiaoTiInfo {
}
