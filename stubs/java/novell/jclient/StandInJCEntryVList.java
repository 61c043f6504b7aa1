// Stand-in (stubs/) for Novell's native jclient library and the eDirectory / NetWare servers behind it.
package novell.jclient;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import novell.jclient.StandInServer.Context;
import novell.jclient.StandInServer.Entry;

/**
 * Stand-in for the <code>JCEntryVList</code> natives of Novell's jclient library:
 * the server side of a virtual list, the entries under the context's base DN
 * that match a search filter, with a cursor over them. The JNI stand-in
 * forwards each native here, the list first.
 */
class StandInJCEntryVList
{
    /**
     * One list: its entries in order, the cursor (-1 before the first entry,
     * the count beyond the last), the sort key and the attributes to report.
     */
    static class VList
    {
        List<Entry> entries = new ArrayList<>();
        int position = -1;
        JCEntryIteratorSortKey sortKey;
        String[] report;
    }

    static Map<Long, VList> lists = new HashMap<>();
    static long nextHandle = 1;

    static synchronized long initVlistIterator(JCEntryVList self, JCContext context, JCSearchFilter searchFilter,
                                               JCEntryIteratorSortKey sortKey) throws JCException
    {
        Context c = StandInServer.connected(context, "initVlistIterator");
        VList list = new VList();
        for (Entry e : StandInServer.entries) {
            if (searchFilter.maxItems >= 0 && list.entries.size() >= searchFilter.maxItems)
                break;
            if ((c.baseDN.isEmpty() || e.dn.toLowerCase().endsWith("." + c.baseDN.toLowerCase()))
                && matches(searchFilter.searchExp, e))
                list.entries.add(e);
        }
        if (searchFilter.reportFilter != null)
            list.report = searchFilter.reportFilter.attributeNames;
        sort(list, sortKey);
        lists.put(nextHandle, list);
        return nextHandle++;
    }

    private static synchronized VList list(long handle, String method) throws JCException
    {
        VList list = lists.get(handle);
        if (list == null)
            throw StandInServer.error(method, JCConstants.ERR_ITR_INVALID_HANDLE);
        return list;
    }

    static synchronized void termVlistIterator(JCEntryVList self, long handle)
    {
        lists.remove(handle);
    }

    static synchronized boolean isVlistIteratorPositionable(JCEntryVList self, long handle)
    {
        return lists.containsKey(handle);
    }

    // ---- filter ------------------------------------------------------------

    static boolean matches(JCSearchExp exp, Entry e)
    {
        if (exp == null)
            return true;
        if (exp.subExp != null) {
            JCSearchExp[] sub = exp.subExp.expressions;
            switch (exp.token) {
                case 1:
                    for (JCSearchExp x : sub)
                        if (matches(x, e))
                            return true;
                    return false;
                case 2:
                    for (JCSearchExp x : sub)
                        if (!matches(x, e))
                            return false;
                    return true;
                default:
                    return !matches(sub[0], e);
            }
        }
        String text = text(exp.value);
        switch (exp.value.flags) {
            case 15: return !values(e, exp.value.attributeName).isEmpty();
            case 16: return StandInServer.matches(text, StandInServer.rdn(e.dn), false)
                            || StandInServer.matches(text, StandInServer.typeless(StandInServer.rdn(e.dn)), false);
            case 17: return StandInServer.matches(text, e.baseClass, false);
            default:
                for (String v : values(e, exp.value.attributeName)) {
                    if (exp.value.flags == 7 && StandInServer.matches(text, v, false)
                        || exp.value.flags == 8 && compare(v, text) >= 0
                        || exp.value.flags == 9 && compare(v, text) <= 0)
                        return true;
                }
                return false;
        }
    }

    /**
     * The text of a filter value, as the server description writes it.
     */
    static String text(JCValue value)
    {
        for (String getter : new String[] { "getString", "getDistname", "getInteger", "getCounter", "getInterval" }) {
            try {
                return String.valueOf(value.getClass().getMethod(getter).invoke(value));
            } catch (ReflectiveOperationException e) {
            }
        }
        return value.toString();
    }

    static List<String> values(Entry e, String attribute)
    {
        List<String> values = new ArrayList<>();
        for (String[] v : e.values)
            if (v[0].equalsIgnoreCase(attribute))
                values.add(v[2]);
        return values;
    }

    /**
     * Every attribute is ordered the same way in this stub, whatever its syntax: texts that both
     * parse as long compare as numbers, all others compare ignoring case. eDirectory compares by
     * each syntax's own matching rule, so case exact strings there do not ignore case.
     */
    static int compare(String a, String b)
    {
        try {
            return Long.compare(Long.parseLong(a), Long.parseLong(b));
        } catch (NumberFormatException e) {
            return a.compareToIgnoreCase(b);
        }
    }

    // ---- order -------------------------------------------------------------

    /**
     * The text an entry sorts by: an attribute's first value, or the RDN or
     * base class for the tags 16 and 17.
     */
    static String keyText(Entry e, String attribute, int tag)
    {
        if (attribute != null) {
            List<String> values = values(e, attribute);
            return values.isEmpty() ? "" : values.get(0);
        }
        return tag == JCEntryIteratorSortKey.SORT_BASECLASS ? e.baseClass : StandInServer.typeless(StandInServer.rdn(e.dn));
    }

    private static void sort(VList list, JCEntryIteratorSortKey sortKey)
    {
        Entry current = list.position >= 0 && list.position < list.entries.size() ? list.entries.get(list.position) : null;
        list.sortKey = sortKey;
        list.entries.sort(Comparator.comparing(e -> e.id));
        if (sortKey != null)
            list.entries.sort((a, b) -> {
                for (int i = 0; i < sortKey.attributeNames.length; i++) {
                    int tag = sortKey.attributeTags[i].intValue();
                    int order = compare(keyText(a, sortKey.attributeNames[i], tag), keyText(b, sortKey.attributeNames[i], tag));
                    if (order != 0)
                        return order;
                }
                return 0;
            });
        if (current != null)
            list.position = list.entries.indexOf(current);
    }

    static synchronized void setVlistIndex(JCEntryVList self, long handle, JCEntryIteratorSortKey newKey) throws JCException
    {
        sort(list(handle, "setVlistIndex"), newKey);
    }

    // ---- moving ------------------------------------------------------------

    static synchronized JCEntryData[] getVlistItem(JCEntryVList self, long handle, JCContext context, int direction,
                                                   long numberOfItems, int flag) throws JCException
    {
        VList list = list(handle, "getVlistItem");
        int size = list.entries.size();
        List<JCEntryData> items = new ArrayList<>();
        if (direction == 3)
            list.position = -1;
        else if (direction == 4)
            list.position = size;
        if (direction == 0) {
            if (list.position >= 0 && list.position < size)
                items.add(data(list, list.entries.get(list.position)));
        } else if (direction == 1 || direction == 3) {
            for (long n = 0; n < numberOfItems && list.position < size; n++)
                if (++list.position < size)
                    items.add(data(list, list.entries.get(list.position)));
        } else {
            for (long n = 0; n < numberOfItems && list.position >= 0; n++)
                if (--list.position >= 0)
                    items.add(data(list, list.entries.get(list.position)));
        }
        return items.toArray(new JCEntryData[0]);
    }

    private static JCEntryData data(VList list, Entry e)
    {
        JCEntryInfo info = new JCEntryInfo();
        info.setEntryID(e.id);
        info.setEntryDN(e.dn);
        info.setEntryRDN(StandInServer.rdn(e.dn));
        info.setBaseClass(e.baseClass);
        info.setParentDN(StandInServer.parent(e.dn));
        Entry parent = StandInServer.find(StandInServer.parent(e.dn), "");
        if (parent != null)
            info.setParentID(parent.id);
        int subordinates = 0;
        for (Entry other : StandInServer.entries)
            if (StandInServer.parent(other.dn).equalsIgnoreCase(e.dn))
                subordinates++;
        info.setSubordinateCount(subordinates);

        List<String[]> values = new ArrayList<>();
        for (String[] v : e.values)
            if (list.report == null || list.report.length == 0 || java.util.Arrays.stream(list.report).anyMatch(v[0]::equalsIgnoreCase))
                values.add(v);
        JCEntry entry = new JCEntry();
        StandInJCEntry.fill(entry, values);
        return new JCEntryData(info, entry);
    }

    static synchronized long skipVlist(JCEntryVList self, long handle, long in_skip, int in_flags) throws JCException
    {
        VList list = list(handle, "skipVlist");
        if (in_skip == 0 || list.entries.isEmpty())
            return 0;
        int target = (int) Math.max(0, Math.min(list.entries.size() - 1, list.position + in_skip));
        if (Long.signum(target - list.position) != Long.signum(in_skip))
            return 0;
        long steps = target - list.position;
        list.position = target;
        return steps;
    }

    static synchronized long getVlistCount(JCEntryVList self, long handle, long in_offset, int in_flags) throws JCException
    {
        return Math.max(0, list(handle, "getVlistCount").entries.size() - in_offset);
    }

    // ---- positions ---------------------------------------------------------

    /**
     * The index a reference of JCEntryIterator stands for.
     */
    private static int point(VList list, int reference) throws JCException
    {
        switch (reference) {
            case JCEntryIterator.CURSOR_TO_BEGIN: return 0;
            case JCEntryIterator.CURSOR_TO_END: return list.entries.size() - 1;
            case JCEntryIterator.CURSOR_BEYOND_END: return list.entries.size();
            default: throw StandInServer.error("position", JCConstants.ERR_ITR_INVALID_POSITION);
        }
    }

    static synchronized int getVlistPosition(JCEntryVList self, long handle, int in_flag) throws JCException
    {
        VList list = list(handle, "getVlistPosition");
        return Math.abs(list.position - point(list, in_flag));
    }

    static synchronized void setVlistPosition(JCEntryVList self, long handle, int in_type, int in_offset) throws JCException
    {
        VList list = list(handle, "setVlistPosition");
        int position = in_type == JCEntryIterator.CURSOR_TO_BEGIN ? in_offset : point(list, in_type) - in_offset;
        list.position = Math.max(-1, Math.min(list.entries.size(), position));
    }

    static synchronized void setVlistPositionFromIterator(JCEntryVList self, long handle, long iteratorHandle, int in_flag)
        throws JCException
    {
        VList list = list(handle, "setVlistPositionFromIterator");
        VList from = list(iteratorHandle, "setVlistPositionFromIterator");
        if (from.position < 0 || from.position >= from.entries.size())
            throw StandInServer.error("setVlistPositionFromIterator", JCConstants.ERR_ITR_INVALID_POSITION);
        int position = list.entries.indexOf(from.entries.get(from.position));
        if (position < 0)
            throw StandInServer.error("setVlistPositionFromIterator", JCConstants.ERR_NO_SUCH_ENTRY);
        list.position = position;
    }

    static synchronized void typedownVList(JCEntryVList self, long handle, int in_index, String in_attrType, String in_typeDown,
                                           int in_flag) throws JCException
    {
        VList list = list(handle, "typedownVList");
        String attribute = in_attrType;
        int tag = in_index;
        if (attribute == null && tag != JCEntryIterator.TYPEDOWN_RDN && tag != JCEntryIterator.TYPEDOWN_BASECLASS) {
            if (list.sortKey == null || in_index < 0 || in_index >= list.sortKey.attributeNames.length)
                throw StandInServer.error("typedownVList", JCConstants.ERR_ITR_INVALID_POSITION);
            attribute = list.sortKey.attributeNames[in_index];
            tag = list.sortKey.attributeTags[in_index].intValue();
        }
        list.position = list.entries.size();
        for (int i = 0; i < list.entries.size(); i++) {
            String text = keyText(list.entries.get(i), attribute, tag);
            if (text.toLowerCase().startsWith(in_typeDown.toLowerCase()) || compare(text, in_typeDown) > 0) {
                list.position = i;
                break;
            }
        }
    }
}
