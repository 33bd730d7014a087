package app.junk.filedelete;

import java.util.regex.Pattern;

/** Compiles the name patterns of a search, e.g. from a cache of compiled ones. */
public interface PatternProvider {
    Pattern compile(String pattern);
}
