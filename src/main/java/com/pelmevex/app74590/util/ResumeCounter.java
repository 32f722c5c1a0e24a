package com.pelmevex.app74590.util;

/** Counts the resumes since the last screen change (reset to 0 on every resume by MyApplication). */
public class ResumeCounter {
    public static int count;
}
