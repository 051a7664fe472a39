/*
 * Hands out loggers keyed by a name shortened to at most 23 characters, creating an AndroidLogger
 * the first time a key is seen. abbreviate first reduces package segments to initials and keeps
 * the last segment whole. When that still does not fit, it falls back to abbreviateTail.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class LoggerFactory implements LoggerSource {

    public static final int MAX_NAME_LENGTH = 23;

    public static final String NULL_NAME = "null";

    public final ConcurrentMap<String, NamedLogger> loggers = new ConcurrentHashMap<String, NamedLogger>();

    public static String abbreviateTail(String s) {
        int l = s.length();
        int lastIndexOfDot = s.lastIndexOf('.');
        // Keeps only the last segment. If there is no dot, or that segment is over 23 characters,
        // it returns '*' plus the final 22 characters instead; a 30-character name without dots,
        // for example, becomes '*' and its last 22.
        return lastIndexOfDot == -1 || l - (lastIndexOfDot + 1) > MAX_NAME_LENGTH ?
                '*' + s.substring(l - MAX_NAME_LENGTH + 1) :
                s.substring(lastIndexOfDot + 1);
    }

    public static String abbreviate(String name) {
        if (name == null) {
            return NULL_NAME;
        }

        StringBuilder buf = null;
        int length = name.length();
        if (length <= MAX_NAME_LENGTH) {
            return name;
        } else {
            buf = new StringBuilder(MAX_NAME_LENGTH * 7 / 6);
        }
        int indexOfCurrentDot = -1;
        int indexOfPreviousDot;
        for (;;) {
            indexOfPreviousDot = indexOfCurrentDot;
            indexOfCurrentDot = name.indexOf('.', indexOfCurrentDot + 1);
            if (indexOfCurrentDot == -1) {
                break;
            }
            // Example: com.example.foo.MyClassName (27 characters) builds c*.e*.f*. here. Because
            // 9 + 11 ≤ 23, the last segment is appended, giving c*.e*.f*.MyClassName.
            buf.append(name.charAt(indexOfPreviousDot + 1));
            if (indexOfCurrentDot - (indexOfPreviousDot + 1) > 1) {
                buf.append('*');
            }
            buf.append('.');
            int l = buf.length();
            if (l > MAX_NAME_LENGTH) {
                break;
            }
        }
        int buffLength = buf == null ? 0 : buf.length();
        if (buf == null || buffLength == 0) {
            return abbreviateTail(name);
        }
        if (buffLength + (length - (indexOfPreviousDot + 1)) <= MAX_NAME_LENGTH) {
            buf.append(name, indexOfPreviousDot + 1, length);
        } else {
            return abbreviateTail(name);
        }
        return buf.toString();
    }

    @Override
    public NamedLogger getLogger(String name) {
        name = abbreviate(name);
        NamedLogger logger = loggers.get(name);

        if (logger == null) {
            logger = new AndroidLogger(name);
            NamedLogger old =
                    loggers.putIfAbsent(name, logger);
            if (old != null) {
                logger = old;
            }
        }

        return logger;
    }
}
