package app.util3;

import android.text.Html;
import app.dispatch6.DelegatingAdapter;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.ui.BaseViewPresenter;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TimeZone;
import java.util.function.BiFunction;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

/**
 * Static helpers shared by the whole app: null-safe checks on strings and collections, list
 * mapping and comparison, text clean-up, and the encoding of protocol messages to bytes and text.
 */
public abstract class CollectionUtils {
    /** Lower-case hex digits, indexed by a nibble. */
    public static final char[] digits = "0123456789abcdef".toCharArray();

    // ---- strings ----

    public static boolean hasText(CharSequence s) {
        return s != null && s.toString().trim().length() > 0;
    }

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean isEmpty(Collection c) {
        return c == null || c.isEmpty();
    }

    public static boolean isEmpty(Map m) {
        return m == null || m.isEmpty();
    }

    public static boolean isNotEmpty(CharSequence s) {
        return !isEmpty(s);
    }

    public static boolean isNotEmpty(Collection c) {
        return !isEmpty(c);
    }

    public static boolean isNotEmpty(Map m) {
        return !isEmpty(m);
    }

    public static boolean isBlank(CharSequence s) {
        return !hasText(s);
    }

    public static boolean isNotBlank(CharSequence s) {
        return hasText(s);
    }

    public static boolean isNonEmpty(CharSequence s) {
        return !isEmpty(s);
    }

    public static boolean isNonEmpty(Collection c) {
        return !isEmpty(c);
    }

    public static boolean notEmpty(CharSequence s) {
        return !isEmpty(s);
    }

    public static boolean isNullOrEmptyString(CharSequence s) {
        return isEmpty(s);
    }

    public static boolean isNotEmptyString(CharSequence s) {
        return !isEmpty(s);
    }

    public static boolean isValid(CharSequence s) {
        return hasText(s);
    }

    public static boolean isValidKey(String key) {
        return hasText(key);
    }

    public static boolean isPresent(CharSequence s) {
        return hasText(s);
    }

    public static boolean hasValue(CharSequence s) {
        return hasText(s);
    }

    /** The trimmed text, or null when nothing is left. */
    public static String trimOrNull(String s) {
        if (s == null) return null;
        String t = s.trim();
        return t.isEmpty() ? null : t;
    }

    public static String trimToNull(String s) {
        return trimOrNull(s);
    }

    /** Whitespace runs become one space and the ends are trimmed; null when nothing is left. */
    public static String normalize(String s) {
        if (s == null) return null;
        return trimOrNull(s.replaceAll("\\s+", " "));
    }

    public static String nullIfEmpty(String s) {
        return isEmpty(s) ? null : s;
    }

    /** The first text that has content, else the second (which may be null). */
    public static String fallback(String first, String second) {
        return hasText(first) ? first : second;
    }

    /** Trimmed and lower-cased, or null when blank. */
    public static String normalizeEmail(String email) {
        String t = trimOrNull(email);
        return t == null ? null : t.toLowerCase(Locale.ROOT);
    }

    /** Keeps a leading '+' and the digits; null when no digit is left. */
    public static String normalizeNumber(String number) {
        if (number == null) return null;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < number.length(); i++) {
            char c = number.charAt(i);
            if (Character.isDigit(c) || (c == '+' && sb.length() == 0)) sb.append(c);
        }
        return sb.length() == 0 || sb.toString().equals("+") ? null : sb.toString();
    }

    /** A phone number is valid when, without separators, it holds 5 to 15 digits. */
    public static boolean isValidPhone(String number) {
        String n = normalizeNumber(number);
        if (n == null) return false;
        int d = n.startsWith("+") ? n.length() - 1 : n.length();
        return d >= 5 && d <= 15;
    }

    public static boolean isValidNumber(String number) {
        return isValidPhone(number);
    }

    /** The feedback screen's comment (ConsentPresenter) can be sent once it holds some text. */
    public static Boolean validate(String text) {
        return hasText(text);
    }

    /** Profiles with a code are the ones that can be asked for personal-data consent. */
    public static boolean isEligible(String code) {
        return hasText(code);
    }

    /** A calling code shown with its leading '+'. */
    public static String formatCode(String code) {
        if (code == null) return "";
        return code.startsWith("+") ? code : "+" + code;
    }

    /** A phone number or link made readable: separators dropped, a tel:/mailto: scheme removed. */
    public static String formatText(String target) {
        if (target == null) return "";
        String t = target.trim();
        if (t.startsWith("tel:")) t = t.substring(4);
        else if (t.startsWith("mailto:")) t = t.substring(7);
        return t;
    }

    public static String toEventValue(String s) {
        return trimOrNull(s);
    }

    /** Basic HTML markup (bold, line breaks) turned into styled text; newlines are kept. */
    public static CharSequence toStyledText(String text) {
        if (text == null) return "";
        return Html.fromHtml(text.replace("\n", "<br>"), Html.FROM_HTML_MODE_LEGACY);
    }

    /** The padding ("trash") setting of an endpoint, or null when it holds nothing. */
    public static String readTrash(String trash) {
        return trimOrNull(trash);
    }

    /** A date in "yyyy-MM-dd" form as epoch milliseconds (UTC), or null. */
    public static Long parseDate(String text) {
        if (!hasText(text)) return null;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        format.setLenient(false);
        try {
            return format.parse(text.trim()).getTime();
        } catch (ParseException e) {
            return null;
        }
    }

    public static String join(Collection parts) {
        StringBuilder sb = new StringBuilder();
        for (Object p : parts) {
            if (sb.length() > 0) sb.append(',');
            sb.append(p);
        }
        return sb.toString();
    }

    /** The simple class name of an object, for messages; "null" for null. */
    public static String describe(Object o) {
        return o == null ? "null" : o.getClass().getSimpleName();
    }

    /** Lower-case hex form of the bytes. */
    public static String encode(byte[] bytes) {
        char[] out = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            out[i * 2] = digits[(bytes[i] >> 4) & 15];
            out[i * 2 + 1] = digits[bytes[i] & 15];
        }
        return new String(out);
    }

    // ---- time ----

    /** Offset of the device time zone from UTC right now, in milliseconds. */
    public static long currentTimezoneOffset() {
        return TimeZone.getDefault().getOffset(System.currentTimeMillis());
    }

    /** Id of the signed-in user; 0 while none is known. */
    public static long ownId() {
        return 0L;
    }

    // ---- collections ----

    public static boolean hasItems(Collection c) {
        return c != null && !c.isEmpty();
    }

    public static boolean hasElements(Collection c) {
        return hasItems(c);
    }

    public static boolean isNullOrEmpty(Collection c) {
        return isEmpty(c);
    }

    public static boolean isNullOrEmpty(Map m) {
        return isEmpty(m);
    }

    public static boolean isNullOrEmpty(CharSequence s) {
        return isEmpty(s);
    }

    public static boolean isNullOrEmptyList(Collection c) {
        return isEmpty(c);
    }

    public static boolean allNull(Object... values) {
        for (Object v : values) if (v != null) return false;
        return true;
    }

    /** True when the two collections share at least one element. */
    public static boolean containsAny(Collection a, Collection b) {
        if (a == null || b == null) return false;
        for (Object o : b) if (a.contains(o)) return true;
        return false;
    }

    public static boolean intersects(Collection a, Collection b) {
        return containsAny(a, b);
    }

    /** Same elements regardless of order and repeats. */
    public static boolean sameElements(Collection a, Collection b) {
        if (a == null || b == null) return a == b;
        return new java.util.HashSet(a).equals(new java.util.HashSet(b));
    }

    public static boolean anyMatch(Collection c, Predicate predicate) {
        if (c == null) return false;
        for (Object o : c) if (predicate.test(o)) return true;
        return false;
    }

    public static Object find(Collection c, Function predicate) {
        if (c == null) return null;
        for (Object o : c) if (Boolean.TRUE.equals(predicate.apply(o))) return o;
        return null;
    }

    public static ArrayList filter(Collection c, Predicate predicate) {
        ArrayList out = new ArrayList();
        if (c == null) return out;
        for (Object o : c) if (predicate.test(o)) out.add(o);
        return out;
    }

    /** A new list of the mapped elements; a null source gives an empty list. */
    public static ArrayList map(Collection c, Function mapper) {
        ArrayList out = new ArrayList(c == null ? 0 : c.size());
        if (c == null) return out;
        for (Object o : c) out.add(mapper.apply(o));
        return out;
    }

    public static ArrayList mapAll(Collection c, Function mapper) {
        return map(c, mapper);
    }

    public static ArrayList mapList(Collection c, Function mapper) {
        return map(c, mapper);
    }

    public static ArrayList mapToList(Collection c, Function mapper) {
        return map(c, mapper);
    }

    public static ArrayList mapEach(Collection c, Function mapper) {
        return map(c, mapper);
    }

    public static ArrayList from(Collection c, Function mapper) {
        return map(c, mapper);
    }

    public static ArrayList fromCollection(Collection c) {
        return c == null ? new ArrayList() : new ArrayList(c);
    }

    /** A new list holding a's elements, then b's; a null side counts as empty. */
    public static ArrayList concat(Collection a, Collection b) {
        ArrayList out = new ArrayList();
        if (a != null) out.addAll(a);
        if (b != null) out.addAll(b);
        return out;
    }

    /**
     * A new list of what the function gives for each of the list's elements, in the list's order
     * (the bonus screen's rows from its amounts).
     */
    public static ArrayList customSort(ArrayList list, Function item) {
        ArrayList out = new ArrayList(list.size());
        for (Object element : list) {
            out.add(item.apply(element));
        }
        return out;
    }

    public static Object firstOrNull(List list) {
        return list == null || list.isEmpty() ? null : list.get(0);
    }

    public static Object lastOrNull(List list) {
        return list == null || list.isEmpty() ? null : list.get(list.size() - 1);
    }

    public static Object lastElement(List list) {
        return lastOrNull(list);
    }

    /** The last element; the list must not be empty. */
    public static Object last(List list) {
        if (list.isEmpty()) throw new java.util.NoSuchElementException("List is empty.");
        return list.get(list.size() - 1);
    }

    /** The set itself, or a new one from the factory when it is null. */
    public static Set orCreate(Set set, Supplier factory) {
        return set != null ? set : (Set) factory.get();
    }

    public static boolean listsEqual(List a, List b) {
        return Objects.equals(a, b);
    }

    /** Same size and, pairwise by index, equal by the comparison (which answers a Boolean). */
    public static boolean listsEqualBy(List a, List b, BiFunction equal) {
        if (a == b) return true;
        if (a == null || b == null || a.size() != b.size()) return false;
        for (int i = 0; i < a.size(); i++) {
            if (!Boolean.TRUE.equals(equal.apply(a.get(i), b.get(i)))) return false;
        }
        return true;
    }

    public static boolean sameBy(List a, List b, BiFunction equal) {
        return listsEqualBy(a, b, equal);
    }

    /** Two nulls are equal, one null is not; otherwise the comparison decides. */
    public static boolean equalsBy(Object a, Object b, BiFunction equal) {
        if (a == null || b == null) return a == b;
        return Boolean.TRUE.equals(equal.apply(a, b));
    }

    public static Boolean nullSafeEquals(Object a, Object b, BiFunction equal) {
        return equalsBy(a, b, equal);
    }

    public static boolean matchesSlot(Object selected, Object offered, BiFunction equal) {
        return equalsBy(selected, offered, equal);
    }

    public static HashMap hashMapOf(MapEntry... entries) {
        HashMap map = new HashMap(entries.length * 2);
        for (MapEntry e : entries) map.put(e.key, e.value);
        return map;
    }

    public static HashMap toMap(MapEntry[] entries) {
        return hashMapOf(entries);
    }

    // ---- protocol messages ----

    /** The message in the wire format. */
    public static byte[] serialize(ProtocolMessage message) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        message.writeTo(new DelegatingAdapter(out, 12), true, null);
        return out.toByteArray();
    }

    public static byte[] encode(ProtocolMessage message) throws IOException {
        return serialize(message);
    }

    /** Reads a message of the wire format with the registry's factories. */
    public static ProtocolMessage deserialize(byte[] bytes, BaseViewPresenter registry) throws IOException {
        return new MessageReader(new ByteArrayInputStream(bytes)).read(registry);
    }

    /** The message as Base64 text of its wire form, for text storage. */
    public static String serializeMessage(ProtocolMessage message) throws IOException {
        return Base64.getEncoder().encodeToString(serialize(message));
    }

    public static ProtocolMessage parseMessage(String text, BaseViewPresenter registry) throws IOException {
        return deserialize(Base64.getDecoder().decode(text), registry);
    }

    public static ProtocolMessage decode(String text, BaseViewPresenter registry) throws IOException {
        return parseMessage(text, registry);
    }
}
