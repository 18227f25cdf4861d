/*
 * Finds the value of one attribute in the RFC 2253 string of an X500Principal. findValue walks the
 * name left to right, reading each type with nextAT and each value with quotedAV, hexAV or nextAV,
 * picked by the value's first character. It returns the first value whose type matches ignoring
 * case. The readers share the cursor fields and the chars buffer and decode escapes into chars in
 * place, so they only work after findValue has set chars up. Malformed or truncated names raise
 * IllegalStateException.
 */
package unnamed;

import javax.security.auth.x500.X500Principal;

public final class DistinguishedNameParser {
    /**
     * Read position shared by all readers; findValue expects each value reader to stop on a
     * separator or at the end.
     */
    public int pos;
    /**
     * beg and end bound the token being built. In value readers, end is the write index for
     * decoded characters and never passes pos, so writes never overwrite unread input.
     */
    public int beg;
    public int end;
    /**
     * Where the latest run of spaces began in a nextAV value, so that trailing spaces can be cut
     * off.
     */
    public int cur;
    public char[] chars;
    public final String dn;
    public final int length;

    public DistinguishedNameParser(X500Principal x500Principal) {
        String name = x500Principal.getName("RFC2253");
        this.dn = name;
        this.length = name.length();
    }

    /**
     * Reads an unquoted value up to ',', '+', ';' or the end, shifting characters down to end and
     * decoding escapes, so an escaped separator stays in the value. A run of spaces is kept if
     * more value follows but dropped before a separator or the end: 'a b ,' gives 'a b' with pos
     * on the comma.
     */
    public final String nextAV() {
        this.end = this.beg = this.pos;
        while (true) {
            int position = this.pos;
            if (position >= this.length) {
                return new String(this.chars, this.beg, this.end - this.beg);
            }
            char[] cArr = this.chars;
            char c = cArr[position];
            if (c != ' ') {
                if (c != ';') {
                    if (c == '\\') {
                        // getEscaped leaves pos on the last character it consumed, so the
                        // increment steps past it.
                        cArr[this.end++] = getEscaped();
                        this.pos++;
                        continue;
                    }
                    if (c != '+' && c != ',') {
                        cArr[this.end++] = c;
                        position++;
                        this.pos = position;
                        continue;
                    }
                }
                return new String(cArr, this.beg, this.end - this.beg);
            }
            // remember where trailing spaces start, they are dropped at the end of the value
            int spaceStart = this.end;
            this.cur = spaceStart;
            position++;
            this.pos = position;
            this.end = spaceStart + 1;
            cArr[spaceStart] = ' ';
            int next;
            int limit;
            while (true) {
                next = this.pos;
                limit = this.length;
                if (next >= limit) {
                    break;
                }
                char[] buffer = this.chars;
                if (buffer[next] != ' ') {
                    break;
                }
                buffer[this.end++] = ' ';
                next++;
                this.pos = next;
            }
            char following;
            // The value is cut at cur only when the end or a separator follows the space run;
            // otherwise the loop goes on with the spaces kept.
            if (next == limit || (following = this.chars[next]) == ',' || following == '+' || following == ';') {
                return new String(this.chars, this.beg, this.cur - this.beg);
            }
        }
    }

    /**
     * Example: for 'CN=foo,O=bar' and 'o', it reads CN and foo, finds no match, steps over the
     * comma, then reads O and returns 'bar'. Returns null for an empty name or when the last value
     * ends without a match.
     */
    public String findValue(String attributeType) {
        this.pos = 0;
        this.beg = 0;
        this.end = 0;
        this.cur = 0;
        // A fresh copy is made on each call, since the readers overwrite chars while decoding
        // escapes and dn must stay intact.
        this.chars = this.dn.toCharArray();
        String type = nextAT();
        if (type == null) {
            return null;
        }
        do {
            int position = this.pos;
            if (position == this.length) {
                return null;
            }
            char c = this.chars[position];
            String value;
            if (c == '"') {
                value = quotedAV();
            } else if (c == '#') {
                value = hexAV();
            } else if (c == '+' || c == ',' || c == ';') {
                value = "";
            } else {
                value = nextAV();
            }
            if (attributeType.equalsIgnoreCase(type)) {
                return value;
            }
            int next = this.pos;
            if (next >= this.length) {
                return null;
            }
            char separator = this.chars[next];
            // Rejects anything else after a value, such as the b in CN="a"b.
            if (separator != ',' && separator != ';' && separator != '+') {
                throw new IllegalStateException("Malformed DN: " + this.dn);
            }
            next++;
            this.pos = next;
            type = nextAT();
        } while (type != null);
        throw new IllegalStateException("Malformed DN: " + this.dn);
    }

    /**
     * Turns the two hex digits at i and i+1 into 0 to 255 without moving pos. c + '\n' is c + 10,
     * and 87 and 55 are 'a' - 10 and 'A' - 10, so 'f' or 'F' gives 15. Example: '3F' gives (3 <<
     * 4) + 'F' - 55 = 48 + 15 = 63.
     */
    public final int getHex(int i) {
        int i2;
        int i3;
        int i4 = i + 1;
        if (i4 >= this.length) {
            throw new IllegalStateException("Malformed DN: " + this.dn);
        }
        char c = this.chars[i];
        if (c < '0' || c > '9') {
            char c2 = 'a';
            if (c < 'a' || c > 'f') {
                c2 = 'A';
                if (c < 'A' || c > 'F') {
                    throw new IllegalStateException("Malformed DN: " + this.dn);
                }
                i2 = c + '\n';
                i3 = 65;
                i = i2 - i3;
            }
            i2 = c + '\n';
            i3 = c2;
            i = i2 - i3;
        } else {
            i = c - '0';
        }
        char c3 = this.chars[i4];
        if (c3 >= '0' && c3 <= '9') {
            return (i << 4) + (c3 - '0');
        }
        if (c3 >= 'a' && c3 <= 'f') {
            i2 = (i << 4) + c3;
            i3 = 87;
            return i2 - i3;
        }
        if (c3 >= 'A' && c3 <= 'F') {
            i2 = (i << 4) + c3;
            i3 = 55;
            return i2 - i3;
        }
        throw new IllegalStateException("Malformed DN: " + this.dn);
    }

    /**
     * Moves pos from the backslash to the escaped character and returns the listed characters as
     * they are. Any other character is taken as the first digit of a hex pair and decoded by
     * getUTF8.
     */
    public final char getEscaped() {
        int i = this.pos + 1;
        this.pos = i;
        if (i == this.length) {
            throw new IllegalStateException("Unexpected end of DN: " + this.dn);
        }
        char c = this.chars[i];
        switch (c) {
            case '\\':
            case ' ':
            case '\"':
            case '#':
            case '%':
            case '*':
            case '+':
            case ',':
            case '_':
                return c;
            case ';':
            case '<':
            case '=':
            case '>':
                return c;
            default:
                return getUTF8();
        }
    }

    /**
     * Decodes one UTF-8 character written as backslash-hex pairs; lead bytes 192-223, 224-239 and
     * 240-247 expect 1, 2 and 3 more pairs. Example \C3\A9: 0xC3 = 195 needs one more pair and
     * keeps 195 & 31 = 3. Then 0xA9 = 169 passes the 10xxxxxx test and adds 169 & 63 = 41, giving
     * (3 << 6) + 41 = 233. A bad lead byte, a missing backslash or a bad continuation byte yields
     * '?'.
     */
    public final char getUTF8() {
        int hex = getHex(this.pos);
        // Leaves pos on the second digit of the pair; the caller's increment steps past it.
        this.pos++;
        if (hex < 128) {
            return (char) hex;
        }
        if (hex < 192 || hex > 247) {
            return '?';
        }
        int count = 1;
        if (hex <= 223) {
            count = 1;
            hex &= 31;
        } else if (hex <= 239) {
            hex &= 15;
            count = 2;
        } else {
            hex &= 7;
            count = 3;
        }
        for (int i = 0; i < count; i++) {
            int next = this.pos + 1;
            this.pos = next;
            if (next == this.length) {
                return '?';
            }
            if (this.chars[next] != '\\') {
                return '?';
            }
            this.pos = next + 1;
            int continuation = getHex(next + 1);
            this.pos++;
            if ((continuation & 192) != 128) {
                return '?';
            }
            hex = (hex << 6) + (continuation & 63);
        }
        return (char) hex;
    }

    /**
     * Reads a '#' hex value and returns it with the '#' kept and A-F lowercased. The length counts
     * the '#', so it must be odd and at least 5: '#0a0b' passes, '#0a0' throws.
     */
    public final String hexAV() {
        int start = this.pos;
        if (start + 4 >= this.length) {
            throw new IllegalStateException("Unexpected end of DN: " + this.dn);
        }
        this.beg = start;
        int firstDigit = start + 1;
        this.pos = firstDigit;
        while (true) {
            int position = this.pos;
            if (position == this.length) {
                this.end = position;
                break;
            }
            char[] cArr = this.chars;
            if (cArr[position] == '+' || cArr[position] == ',' || cArr[position] == ';') {
                this.end = position;
                break;
            }
            if (cArr[position] == ' ') {
                this.end = position;
                this.pos = position + 1;
                while (true) {
                    int next = this.pos;
                    if (next >= this.length || this.chars[next] != ' ') {
                        break;
                    }
                    this.pos++;
                }
                break;
            }
            if (cArr[position] >= 'A' && cArr[position] <= 'F') {
                // Adding 32, the code of ' ', turns 'A' to 'F' into 'a' to 'f'.
                cArr[position] = (char) (cArr[position] + ' ');
            }
            this.pos++;
        }
        int hexLength = this.end - this.beg;
        if (hexLength < 5 || (hexLength & 1) == 0) {
            throw new IllegalStateException("Unexpected end of DN: " + this.dn);
        }
        // decoding only checks that every pair is valid hex, the bytes are not used
        byte[] bytes = new byte[hexLength / 2];
        int digit = firstDigit;
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) getHex(digit);
            digit += 2;
        }
        return new String(this.chars, this.beg, hexLength);
    }

    /**
     * Skips leading spaces and reads a type that ends at '=' or at spaces before '=', then skips
     * the spaces after '='; ' cn = x' gives 'cn' with pos on 'x'. Returns null when only spaces
     * remain, and throws when no '=' follows.
     */
    public final String nextAT() {
        int position;
        int limit;
        while (true) {
            position = this.pos;
            limit = this.length;
            if (position >= limit || this.chars[position] != ' ') {
                break;
            }
            position++;
            this.pos = position;
        }
        if (position == limit) {
            return null;
        }
        this.beg = position;
        position++;
        this.pos = position;
        int typeEnd;
        int typeLimit;
        while (true) {
            typeEnd = this.pos;
            typeLimit = this.length;
            if (typeEnd >= typeLimit) {
                break;
            }
            char c = this.chars[typeEnd];
            if (c == '=' || c == ' ') {
                break;
            }
            typeEnd++;
            this.pos = typeEnd;
        }
        if (typeEnd >= typeLimit) {
            throw new IllegalStateException("Unexpected end of DN: " + this.dn);
        }
        this.end = typeEnd;
        if (this.chars[typeEnd] == ' ') {
            int next;
            int max;
            while (true) {
                next = this.pos;
                max = this.length;
                if (next >= max) {
                    break;
                }
                char c = this.chars[next];
                if (c == '=' || c != ' ') {
                    break;
                }
                next++;
                this.pos = next;
            }
            if (this.chars[next] != '=' || next == max) {
                throw new IllegalStateException("Unexpected end of DN: " + this.dn);
            }
        }
        this.pos++;
        while (true) {
            int next = this.pos;
            if (next >= this.length || this.chars[next] != ' ') {
                break;
            }
            next++;
            this.pos = next;
        }
        int typeStop = this.end;
        int typeStart = this.beg;
        // strip an "OID." prefix from the attribute type
        if (typeStop - typeStart > 4) {
            char[] cArr = this.chars;
            if (cArr[typeStart + 3] == '.') {
                char c = cArr[typeStart];
                if ((c == 'O' || c == 'o') && ((cArr[typeStart + 1] == 'I' || cArr[typeStart + 1] == 'i') && (cArr[typeStart + 2] == 'D' || cArr[typeStart + 2] == 'd'))) {
                    this.beg = typeStart + 4;
                }
            }
        }
        return new String(this.chars, this.beg, typeStop - this.beg);
    }

    /**
     * Reads from the opening quote to the closing one, keeping separators, decoding escapes in
     * place and skipping spaces after the closing quote; input that ends first throws.
     */
    public final String quotedAV() {
        int start = this.pos + 1;
        this.pos = start;
        this.beg = start;
        this.end = start;
        while (true) {
            int position = this.pos;
            if (position == this.length) {
                throw new IllegalStateException("Unexpected end of DN: " + this.dn);
            }
            char[] cArr = this.chars;
            if (cArr[position] == '\"') {
                this.pos = position + 1;
                while (true) {
                    int next = this.pos;
                    if (next >= this.length || this.chars[next] != ' ') {
                        break;
                    }
                    this.pos++;
                }
                return new String(this.chars, this.beg, this.end - this.beg);
            }
            if (cArr[position] == '\\') {
                cArr[this.end] = getEscaped();
            } else {
                cArr[this.end] = cArr[position];
            }
            this.pos++;
            this.end++;
        }
    }
}
