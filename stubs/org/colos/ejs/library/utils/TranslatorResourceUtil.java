/* Stand-in for the EJS runtime library's translator (not served by any registry): reads the model's translation
 * files, the default one and one per translation added. */
package org.colos.ejs.library.utils;

import java.util.HashSet;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Set;

public class TranslatorResourceUtil {
  private final String baseName;
  private final Set<String> translations = new HashSet<String>();

  public TranslatorResourceUtil(String baseName) { this.baseName = baseName; }

  public void addTranslation(String keyword) { translations.add(keyword); }

  /** The entry for the key in the locale's file (the default file for a locale with no translation), or null. */
  public String getString(String key, LocaleItem item) {
    Locale locale = translations.contains(item.getKeyword()) ? item.getLocale() : Locale.ROOT;
    try {
      ResourceBundle bundle = ResourceBundle.getBundle(baseName, locale,
          ResourceBundle.Control.getNoFallbackControl(ResourceBundle.Control.FORMAT_PROPERTIES));
      return bundle.containsKey(key) ? bundle.getString(key) : null;
    } catch (MissingResourceException exc) {
      return null;
    }
  }
}
