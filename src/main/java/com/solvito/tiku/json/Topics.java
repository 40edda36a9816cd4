/*
 * Declares an empty type; ImageFragment keeps a list of these.
 */
package com.solvito.tiku.json;

public class Topics {
}
