/*
 * A Comparator with two modes, chosen by the constructor. Mode 0 orders LiveChatModel items by
 * posting time: each timestamp is reformatted by ImageUtils and then parsed with the given
 * SimpleDateFormat. Mode 1 orders items by an int key, largest first.
 */
package app.util;

import com.tornevo.core.model.LiveChatModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.regex.Pattern;

public final class SortComparator implements Comparator {
    public final int kind;
    public final Object delegate;

    public SortComparator(java.util.function.ToIntFunction rankSorter) {
        this.kind = 1;
        this.delegate = rankSorter;
    }

    public SortComparator(SimpleDateFormat dateFormat) {
        this.kind = 0;
        this.delegate = dateFormat;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                SimpleDateFormat simpleDateFormat = (SimpleDateFormat) this.delegate;
                LiveChatModel liveChatModel = (LiveChatModel) obj;
                LiveChatModel liveChatModel2 = (LiveChatModel) obj2;
                try {
                    return simpleDateFormat.parse(ImageUtils.formatTimestamp(String.valueOf(liveChatModel.getPostedAt()))).compareTo(simpleDateFormat.parse(ImageUtils.formatTimestamp(String.valueOf(liveChatModel2.getPostedAt()))));
                } catch (ParseException e) {
                    e.printStackTrace();
                    // An unparseable timestamp returns -1, which places obj ahead of obj2.
                    return -1;
                }
            default:
                // obj's key is subtracted from obj2's, so larger keys come first: keys 5 and 2
                // give 2 - 5 = -3, and the item with 5 sorts first.
                return ((java.util.function.ToIntFunction) this.delegate).applyAsInt(obj2) - ((java.util.function.ToIntFunction) this.delegate).applyAsInt(obj);
        }
    }
}
