/*
 * An empty class with no fields or methods, usable only as a type.
 */
package com.pelmevex.app74590.entity;

public class PosEntity {}
