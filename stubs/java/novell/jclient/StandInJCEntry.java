// Stand-in (stubs/) for Novell's native jclient library and the eDirectory / NetWare servers behind it.
package novell.jclient;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the <code>JCEntry</code> natives of Novell's jclient library.
 * The raw buffer of an entry holds its values marshalled in the stand-in's own
 * format: for each value its attribute name, its syntax and its text as the
 * server description writes it. The JNI stand-in forwards each native here.
 */
class StandInJCEntry
{
    /**
     * Marshals values (attribute, syntax, text) into the raw buffer of an entry.
     */
    static void fill(JCEntry entry, List<String[]> values)
    {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (DataOutputStream out = new DataOutputStream(bytes)) {
            for (String[] v : values) {
                out.writeUTF(v[0]);
                out.writeInt(Integer.parseInt(v[1]));
                out.writeUTF(v[2]);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        call(entry, "setRawBufferAndCount", bytes.toByteArray(), values.size());
    }

    private static Object call(JCEntry entry, String name, Object... args)
    {
        try {
            for (Method m : JCEntry.class.getDeclaredMethods())
                if (m.getName().equals(name)) {
                    m.setAccessible(true);
                    return m.invoke(entry, args);
                }
            throw new NoSuchMethodException(name);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static List<String[]> values(JCEntry entry)
    {
        List<String[]> values = new ArrayList<>();
        byte[] raw = (byte[]) call(entry, "getRawBuffer");
        if (raw == null)
            return values;
        try (DataInputStream in = new DataInputStream(new ByteArrayInputStream(raw))) {
            while (in.available() > 0)
                values.add(new String[] { in.readUTF(), String.valueOf(in.readInt()), in.readUTF() });
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    static int findValueCursor(JCEntry entry, String name) throws JCException
    {
        List<String[]> values = values(entry);
        for (int i = 0; i < values.size(); i++)
            if (values.get(i)[0].equalsIgnoreCase(name))
                return i + 1;
        throw StandInServer.error("findValueCursor", JCConstants.ERR_NO_SUCH_ATTRIBUTE);
    }

    static JCValue getValueAtCursor(JCEntry entry, int cursor) throws JCException
    {
        List<String[]> values = values(entry);
        if (cursor < 1 || cursor > values.size())
            throw StandInServer.error("getValueAtCursor", JCConstants.ERR_NO_SUCH_VALUE);
        String[] v = values.get(cursor - 1);
        return value(v[0], Integer.parseInt(v[1]), v[2]);
    }

    static void cleanup(JCEntry entry)
    {
        call(entry, "setRawBufferAndCount", null, 0);
    }

    /**
     * The value of a syntax from its text in the server description; compound
     * values separate their parts with commas.
     */
    static JCValue value(String attribute, int syntax, String text)
    {
        // Every value gets a new, empty timestamp, where eDirectory values carry the time each was
        // last modified. Syntaxes not listed below, such as case exact string (2) or boolean (7),
        // throw in this stub.
        JCTimestamp time = new JCTimestamp();
        String[] part = text.split(",", -1);
        switch (syntax) {
            case 1: return new JCDistnameValue(attribute, 0, 0, time, text);
            case 3: return new JCCIstringValue(attribute, 0, 0, time, text);
            case 4: return new JCPRstringValue(attribute, 0, 0, time, text);
            case 5: return new JCNUstringValue(attribute, 0, 0, time, text);
            case 8: return new JCIntegerValue(attribute, 0, 0, time, Long.parseLong(text));
            case 9: return new JCOctetstringValue(attribute, 0, 0, time, StandInServer.unhex(text));
            case 11: return new JCFaxnumberValue(attribute, 0, 0, time, part[0], Integer.parseInt(part[1]),
                                                 StandInServer.unhex(part[2]));
            case 12: return new JCNetaddressValue(attribute, 0, 0, time,
                                                  new JCNetworkAddress(Integer.parseInt(part[0]), StandInServer.unhex(part[1])));
            case 13:
                byte[][] octets = new byte[part.length][];
                for (int i = 0; i < part.length; i++)
                    octets[i] = StandInServer.unhex(part[i]);
                return new JCOctetlistValue(attribute, 0, 0, time, octets);
            case 14: return new JCEmailValue(attribute, 0, 0, time, part[1], Integer.parseInt(part[0]));
            case 20: return new JCClassnameValue(attribute, 0, 0, time, text);
            case 22: return new JCCounterValue(attribute, 0, 0, time, Integer.parseInt(text));
            case 26: return new JCHoldValue(attribute, 0, 0, time, Integer.parseInt(part[0]), part[1]);
            case 27: return new JCIntervalValue(attribute, 0, 0, time, Long.parseLong(text));
            default: throw new IllegalStateException("no value class for syntax " + syntax);
        }
    }
}
