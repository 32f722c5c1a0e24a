/*
 * Carries a content string, a side_id number and a direct string, which the constructor sets
 * together and setters can change later.
 */
package com.pelmevex.app74590.entity;

public class AlbumContentEntity {
  private String content;
  private int side_id;
  private String direct;

  /**
   * There is no no-argument constructor, so every instance needs all three values up front, and
   * none of them is checked for null.
   */
  public AlbumContentEntity(String content, int side_id, String direct) {
    this.content = content;
    this.side_id = side_id;
    this.direct = direct;
  }

  public String getContent() {
    return content;
  }

  public String getDirect() {
    return direct;
  }

  public int getSide_id() {
    return side_id;
  }

  public void setContent(String content) {
    this.content = content;
  }

  public void setDirect(String direct) {
    this.direct = direct;
  }

  public void setSide_id(int side_id) {
    this.side_id = side_id;
  }
}
