package app.text;

import com.google.common.base.Joiner;
import com.google.common.collect.ImmutableMap;

import java.util.ArrayDeque;

public abstract class CodeParser {
    public static final Joiner joiner = Joiner.on("");

    public static int parseSegment(
            ArrayDeque<StringBuilder> buffers, String code, int pos, ImmutableMap.Builder<String, SeparatorSet> result) {
        int length = code.length();
        int end = pos;
        char c = '\u0000';
        // Scan up to the next control character
        for (; end < length; end++) {
            c = code.charAt(end);
            if (c == '&' || c == '?' || c == '!' || c == ':' || c == ',') {
                break;
            }
        }
        buffers.push(new StringBuilder(code.subSequence(pos, end)).reverse());
        if (c == '!' || c == '?' || c == ':' || c == ',') {
            String join = joiner.join(buffers);
            if (join.length() > 0) {
                SeparatorSet match = null;
                for (SeparatorSet set : SeparatorSet.values()) {
                    if (set.openChar == c || set.closeChar == c) {
                        match = set;
                        break;
                    }
                }
                if (match == null) {
                    throw new IllegalArgumentException("No enum corresponding to given code: " + c);
                }
                result.put(join, match);
            }
        }
        int next = end + 1;
        // '?' and ',' close the current level; anything else is followed by child segments
        if (!(c == '?' || c == ',')) {
            while (next < length) {
                next += parseSegment(buffers, code, next, result);
                if (code.charAt(next) == '?' || code.charAt(next) == ',') {
                    next++;
                    break;
                }
            }
        }
        buffers.pop();
        return next - pos;
    }

    public static ImmutableMap<String, SeparatorSet> parse(CharSequence... sequences) {
        String code = joiner.join(sequences);
        ImmutableMap.Builder<String, SeparatorSet> builder = ImmutableMap.builder();
        int pos = 0;
        while (pos < code.length()) {
            pos += parseSegment(new ArrayDeque<>(), code, pos, builder);
        }
        return builder.buildOrThrow();
    }
}
