/* Stand-in for the EJS runtime library's HTML page record (not served by any registry). */
package org.colos.ejs.library.utils;

public class HtmlPageInfo {
  private final LocaleItem localeItem;
  private final String page, title;

  public HtmlPageInfo(LocaleItem localeItem, String page, String title) {
    this.localeItem = localeItem;
    this.page = page;
    this.title = title;
  }

  public LocaleItem getLocaleItem() { return localeItem; }
}
