package com.qianfanyun.base.wedgit.expression.entity;

/**
 * An expression (a picture) the user collected, as the server answers its collecting
 * (ExpressionApi.collectExpression); the chat reads none of its fields.
 */
public class EveryBigSmileExpression {
}
