/* Stand-in for the EJS runtime library's locale item (not served by any registry): a language code, "default" for
 * the model's default translation file. */
package org.colos.ejs.library.utils;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class LocaleItem {
  private static final Map<String, LocaleItem> items = new ConcurrentHashMap<String, LocaleItem>();
  private final String keyword;

  private LocaleItem(String keyword) { this.keyword = keyword; }

  public static LocaleItem getLocaleItem(String keyword) {
    if (keyword == null || keyword.isEmpty()) keyword = "default";
    return items.computeIfAbsent(keyword, LocaleItem::new);
  }

  public boolean isDefaultItem() { return "default".equals(keyword); }

  public Locale getLocale() { return isDefaultItem() ? Locale.ROOT : new Locale(keyword); }

  public String getKeyword() { return keyword; }
}
