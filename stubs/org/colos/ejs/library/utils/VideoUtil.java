/* Stand-in for the EJS runtime library's video utility (not served by any registry): the simulation only creates it. */
package org.colos.ejs.library.utils;

public class VideoUtil {
}
