package com.qianfanyun.base.wedgit.expression;

import com.qianfanyun.base.wedgit.expression.entity.ExpressionClassification;

import java.util.ArrayList;
import java.util.List;

/** The downloaded expression (sticker) sets, kept under {@link #LOCAL_DIR}; none until one is downloaded. */
public class ExpressionManager {
    public static final String LOCAL_DIR = "/data/data/com.pelmevex.app74590/files/expression/";
    private static final ExpressionManager INSTANCE = new ExpressionManager();
    private final List<ExpressionClassification> classifications = new ArrayList<>();

    public static ExpressionManager getInstance() { return INSTANCE; }

    public List<ExpressionClassification> getClassifications() { return classifications; }
}
