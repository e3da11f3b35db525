/*
 * Holds a kind tag and four untyped slots whose meaning depends on which constructor filled them:
 * view references for a bound layout, a list pool and dependency map for ordering objects, the
 * state of a WebSocket client handshake, the pieces of a parsed header, or four device constraint
 * trackers. Each instance method casts the slots to the types it expects, so it works only on an
 * instance built by the matching constructor, and a mismatch raises ClassCastException. Static
 * helpers look up child views by resource ID and throw when one is absent. Separate static string
 * helpers format placeholders and find unescaped delimiters for the header parser.
 */
package app;

import android.content.Context;
import android.util.Base64;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.database.tubesock.WebSocketException;
import com.reed.learning.R;
import com.stfalcon.chatkit.messages.MessageInput;
import com.stfalcon.chatkit.messages.MessagesList;

import de.hdodenhof.circleimageview.CircleImageView;

import app.binding.ToolbarBinding;

import io.github.kexanie.library.MathView;


import androidx.core.util.Pools;
import androidx.constraintlayout.solver.SolverVariable;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;
import androidx.work.impl.constraints.trackers.BatteryChargingTracker;
import androidx.work.impl.constraints.trackers.BatteryNotLowTracker;
import androidx.work.impl.constraints.trackers.NetworkStateTracker;
import androidx.work.impl.constraints.trackers.StorageNotLowTracker;

import util.ViewFinder;

import java.lang.ref.WeakReference;
import java.net.URI;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class ViewInflater {

  /**
   * Set lazily by getInstance to a kind 0 instance; nothing in this class resets it afterwards.
   */
  public static ViewInflater instance;

  /**
   * Fixed by each constructor; clearAll and the view getters switch on it, and it tells which
   * types the four slots hold.
   */
  public final int kind;

  /**
   * Read back by casting to the type the constructor stored; for example, kind 21 keeps the URI
   * here, the protocol in second, the generated key in third and the extra headers in fourth.
   */
  public Object first;
  public Object second;
  public Object third;
  public Object fourth;

  /**
   * Kind 16; bindNoInternetView passes the same root LinearLayout as both first and second.
   */
  public ViewInflater(LinearLayout parentHeaders, LinearLayout linearLayout, TextView headerTitle, TextView emptyListText) {
    this.kind = 16;
    this.first = parentHeaders;
    this.second = linearLayout;
    this.third = headerTitle;
    this.fourth = emptyListText;
  }

  /**
   * Looks up the image first and the text second; id always holds the ID of the first view not
   * found, so the exception names it. Returns a kind 15 instance with the root RelativeLayout in
   * both first and third. The root is cast only after the image is found, so a root of another
   * type fails with ClassCastException only at that point.
   */
  public static ViewInflater bindNoDataView(View view) {
    int id = R.id.no_data_image;
    ImageView noDataImage = (ImageView) ViewFinder.findDescendantView(view, R.id.no_data_image);
    if (noDataImage != null) {
      RelativeLayout noDataLayout = (RelativeLayout) view;
      TextView noDataText = (TextView) ViewFinder.findDescendantView(view, R.id.no_data_text);
      if (noDataText != null) {
        return new ViewInflater(noDataLayout, noDataImage, noDataLayout, noDataText);
      }
      id = R.id.no_data_text;
    }
    // Reached only when a lookup returned null; getResourceName supplies the full
    // "package:type/entry" name for the message.
    String name = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }

  /**
   * Casts the root before any lookup, so a root that is not a LinearLayout fails with
   * ClassCastException even when both texts exist.
   */
  public static ViewInflater bindNoInternetView(View view) {
    LinearLayout internetLayout = (LinearLayout) view;
    int id = R.id.txt_no_internet;
    TextView textNoInternet = (TextView) ViewFinder.findDescendantView(view, R.id.txt_no_internet);
    if (textNoInternet != null) {
      // id is advanced before each lookup so that, on failure, it names the view that was missing.
      id = R.id.txt_swipe_down;
      TextView textSwipeDown = (TextView) ViewFinder.findDescendantView(view, R.id.txt_swipe_down);
      if (textSwipeDown != null) {
        return new ViewInflater(internetLayout, internetLayout, textNoInternet, textSwipeDown);
      }
    }
    String name = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }

  public ViewInflater(LinearLayout parentInputFields, Button buttonShowInputFields, EditText userTxtInput, Button buttonSubmit) {
    this.kind = 8;
    this.first = parentInputFields;
    this.second = buttonShowInputFields;
    this.third = userTxtInput;
    this.fourth = buttonSubmit;
  }

  /**
   * Synchronized so that concurrent first calls create only one instance; later calls ignore their
   * context and executor and return that first instance.
   */
  public static synchronized ViewInflater getInstance(Context context, TaskExecutor opt) {
    if (instance == null) {
      instance = new ViewInflater(context, opt);
    }
    return instance;
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must attach or show the view
   * itself. The found views select the (LinearLayout, TextView, TextView, Button) constructor,
   * which gives a kind 7 instance.
   */
  public static ViewInflater inflateReportVideo(LayoutInflater inflater) {
    View view = inflater.inflate(R.layout.dialog_report_video, null, false);
    int id = R.id.report_user;
    TextView reportUser = (TextView) ViewFinder.findDescendantView(view, R.id.report_user);
    if (reportUser != null) {
      id = R.id.report_video;
      TextView reportVideo = (TextView) ViewFinder.findDescendantView(view, R.id.report_video);
      if (reportVideo != null) {
        id = R.id.submit;
        Button submit = (Button) ViewFinder.findDescendantView(view, R.id.submit);
        if (submit != null) {
          return new ViewInflater((LinearLayout)view, reportUser, reportVideo, submit);
        }
      }
    }
    String name = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }

  /**
   * Wraps a placeholder in braces according to its first character; null, empty, or any other
   * first character comes back unchanged. A non-null scope adds a "$" inside the braces. Examples:
   * "$id" gives "{$id}" without a scope and "{$$id}" with one; "^id" gives "{.id}" or "{$.id}",
   * because '.' and '^' are both replaced by '.'; "+id" gives "{+id}" whatever the scope.
   */
  public static String formatPlaceholder(Object scope, String placeholder) {
    String formattedPlaceholder;

    if (placeholder == null || placeholder.length() == 0) {
      formattedPlaceholder = placeholder;
    } else {
      switch (placeholder.charAt(0)) {
        default:
          formattedPlaceholder = placeholder;
          break;

        case '~':
        case '$':
          if (scope == null) {
            formattedPlaceholder = "{".concat(placeholder).concat("}");
          } else {
            formattedPlaceholder = "{$".concat(placeholder).concat("}");
          }
          break;

        case '.':
        case '^':
          if (scope == null) {
            formattedPlaceholder = new StringBuilder()
                                              .append("{.")
                                              .append(placeholder.substring(1))
                                              .append("}")
                                              .toString();
          } else {
            formattedPlaceholder = "{$".concat((new StringBuilder())
                                              .append('.')
                                              .append(placeholder.substring(1))
                                              .toString())
                                       .concat("}");

          }
          break;

        case '+':
          formattedPlaceholder = "{".concat(placeholder).concat("}");
      }
    }

    return formattedPlaceholder;
  }

  // Finds the next occurrence that is not preceded by an odd number of backslashes.
  public static int indexOfUnescaped(String searchString, String targetText, int fromIndex) {
    // Starts from the first raw match, and k counts the run of backslashes just before it,
    // stopping at fromIndex. With the text a, backslash, comma, b, comma and search ",", the match
    // at 2 has one backslash before it and is skipped, and the match at 4 has none and is
    // returned. With no match at all, i is -1, the count loop stops at once and -1 is returned.
    int i = targetText.indexOf(searchString, fromIndex);
    boolean found = false;

    while (!found) {
      int k = 0;

      while (true) {
        int l = k + 1;
        int position = i - l;
        if (position < fromIndex || targetText.charAt(position) != '\\') {
          break;
        }
        k = l;
      }

      // An even count, zero included, means the backslashes escape one another, not the match.
      if (k % 2 == 0) {
        found = true;
      } else {
        i = targetText.indexOf(searchString, i + 1);
        if (i < 0) {
          return -1;
        }
      }
    }

    return i;
  }

  public ViewInflater(LinearLayout firstlayout, TextView txtChapterTitle, TabLayout tabLayout, ViewPager examsViewPager) {
    this.kind = 11;
    this.first = firstlayout;
    this.second = txtChapterTitle;
    this.third = tabLayout;
    this.fourth = examsViewPager;
  }

  public ViewInflater(LinearLayout layout, TextView txtChapTitle, TextView txtTotalCards, Button btnLearn) {
    this.kind = 7;
    this.first = layout;
    this.second = txtChapTitle;
    this.third = txtTotalCards;
    this.fourth = btnLearn;
  }

  public ViewInflater(RelativeLayout mathJaxLayout, MessageInput mChatInput, MessagesList mChatList, ToolbarBinding inParentLayout) {
    this.kind = 4;
    this.first = mathJaxLayout;
    this.second = mChatInput;
    this.third = mChatList;
    this.fourth = inParentLayout;
  }

  /**
   * Builds the non-view kinds. Kind 2 gets a pool of up to ten lists, a key-to-list map, a list
   * and a set; ensureKey, visitDependency, getListOrEmpty, clearAndRecycle and clearAll work on
   * it. Kind 3 gets maps keyed by object, int and long. Any other number gets three pools of 256
   * and a 32-entry SolverVariable array.
   */
  public ViewInflater(int kind) {
    this.kind = kind;

    switch (kind) {
      case 2:
        this.first = new Pools.SimplePool(10);
        this.second = new androidx.collection.SimpleArrayMap();
        this.third = new ArrayList();
        this.fourth = new HashSet();
        return;

      case 3:
        this.first = new androidx.collection.ArrayMap();
        this.second = new SparseArray();
        this.third = new androidx.collection.LongSparseArray();
        this.fourth = new androidx.collection.ArrayMap();
        return;

      default:
        this.first = new Pools.SimplePool(256);
        this.second = new Pools.SimplePool(256);
        this.third = new Pools.SimplePool(256);
        this.fourth = new SolverVariable[32];
    }
  }

  /**
   * Registers a node with no dependency list; an existing key keeps its list, since put would
   * overwrite it with null.
   */
  public void ensureKey(Object key) {
    boolean hasIndex = ((androidx.collection.SimpleArrayMap) this.second).indexOfKey(key) >= 0;
    if (!hasIndex) {
      ((androidx.collection.SimpleArrayMap) this.second).put(key, null);
    }
  }

  /**
   * Locks on first, so first must be non-null. It drops entries whose WeakReference target has
   * been collected, and every value must be a WeakReference or the cast fails.
   */
  public void purgeCleared() {
    synchronized (this.first) {
      Iterator iterator = ((Map) this.second).entrySet().iterator();

      while (iterator.hasNext()) {
        Map.Entry entry = (Map.Entry) iterator.next();
        if (((WeakReference) entry.getValue()).get() == null) {
          // Removing through the iterator rather than the map avoids
          // ConcurrentModificationException during the loop.
          iterator.remove();
        }
      }
    }

  }

  /**
   * For kind 2, each dependency list is cleared and handed back to the pool before the map is
   * emptied, so getListOrEmpty can reuse it. Other kinds clear second as a Map under the same lock
   * that purgeCleared uses.
   */
  public void clearAll() {
    switch (this.kind) {
      case 2:
        int size = ((androidx.collection.SimpleArrayMap) this.second).size();

        for (int i = 0; i < size; ++i) {
          ArrayList oArray = (ArrayList) ((androidx.collection.SimpleArrayMap) this.second).valueAt(i);
          // Skips the null values that ensureKey stores.
          if (oArray != null) {
            this.clearAndRecycle(oArray);
          }
        }

        ((androidx.collection.SimpleArrayMap) this.second).clear();
        return;
      default:
        synchronized (this.first) {
          ((Map) this.second).clear();
        }
        return;
    }
  }

  /**
   * Builds the Sec-WebSocket-Key: 16 random bytes Base64-encoded with flag 2 (NO_WRAP), which
   * gives 24 characters ending in "==" and no line break.
   */
  public String generateWebSocketKey() {
    byte[] nonce = new byte[16];

    for (int i = 0; i < 16; ++i) {
      var randomValue = this.randomInt(0, 255);
      // The byte cast keeps the low eight bits, so values above 127 become negative bytes.
      nonce[i] = (byte) randomValue;
    }

    return Base64.encodeToString(nonce, 2);
  }

  /**
   * Depth-first topological sort over the kind 2 map, in which each object's dependencies are
   * appended to sortedList before the object itself. visited holds only the objects on the current
   * path, so meeting one of them again means a cycle. Example: with a depending on b and b on c,
   * visiting a appends c, b, a. Objects already sorted are skipped, so a shared dependency appears
   * once.
   */
  public void visitDependency(Object o, ArrayList sortedList, HashSet visited) {
    if (sortedList.contains(o)) {
      return;
    }

    if (visited.contains(o)) {
      throw new RuntimeException("This graph contains cyclic dependencies");
    }

    visited.add(o);
    // An object never registered, or registered through ensureKey, has no list and counts as a
    // leaf.
    ArrayList dependencies = (ArrayList) ((androidx.collection.SimpleArrayMap) this.second).getOrDefault(o, null);
    if (dependencies != null) {
      int size = dependencies.size();

      for (int i = 0; i < size; ++i) {
        Object dependency = dependencies.get(i);
        this.visitDependency(dependency, sortedList, visited);
      }
    }

    // Taken off the path once its dependencies are done, so reaching it again from another branch
    // is not mistaken for a cycle.
    visited.remove(o);
    sortedList.add(o);
  }

  /**
   * Emits one "name: value\r\n" line per entry in insertion order; an empty map gives an empty
   * string.
   */
  public String headersToString(LinkedHashMap<String, String> headers) {
        String headerString = new String();
        for (String key : headers.keySet())
            headerString = headerString + key + ": " + headers.get(key) + "\r\n";
        return headerString;
    }

  /**
   * Reuses a pooled list when one is available and allocates otherwise; lists returned through
   * clearAndRecycle come back empty.
   */
  public ArrayList getListOrEmpty() {
    var tempList = (ArrayList) ((Pools.Pool) this.first).acquire();
    var result = tempList == null ? new ArrayList() : tempList;
    return result;
  }

  /**
   * Builds the client opening request for a kind 21 instance. Example: for a URI with port 8080,
   * path /chat and query room=1, the request line is "GET /chat?room=1 HTTP/1.1" and Host gets
   * ":8080" appended. With no explicit port, getPort returns -1 and Host is the bare host.
   */
  public byte[] buildHandshakeRequest() {
    String path = ((URI) this.first).getPath();
    String query = ((URI) this.first).getQuery();
    String requestPath = path + (query == null ? "" : "?".concat(query));
    String host = ((URI) this.first).getHost();
    if (((URI) this.first).getPort() != -1) {
      host = host + ":" + ((URI) this.first).getPort();
    }

    // LinkedHashMap keeps the fixed headers first and in this order. Extra headers are added only
    // when their name is not already present, by a case-sensitive check, so they cannot replace
    // the fixed ones.
    LinkedHashMap<String, String> headers = new LinkedHashMap<>();
    headers.put("Host", host);
    headers.put("Upgrade", "websocket");
    headers.put("Connection", "Upgrade");
    headers.put("Sec-WebSocket-Version", "13");
    // The key generated in the constructor, so every call on one instance sends the same key.
    headers.put("Sec-WebSocket-Key", (String) this.third);

    String protocol = (String) this.second;
    if (protocol != null) {
      headers.put("Sec-WebSocket-Protocol", protocol);
    }

    Map extraHeaders = (Map) this.fourth;
    if (extraHeaders != null) {
      for (String key : (Set<String>) extraHeaders.keySet()) {
        if (!headers.containsKey(key)) {
          headers.put(key, (String) ((Map) this.fourth).get(key));
        }
      }
    }

    // The final "\r\n" after the header lines gives the blank line that ends the request; the
    // bytes use the platform default charset.
    byte[] temp = ("GET " + requestPath + " HTTP/1.1\r\n" + this.headersToString(headers) + "\r\n")
        .getBytes(Charset.defaultCharset());
    byte[] request = new byte[temp.length];
    System.arraycopy(temp, 0, request, 0, temp.length);
    return request;
  }

  /**
   * Returns first as a LinearLayout whatever the kind, so the cast throws ClassCastException when
   * first holds something else, such as kind 15's RelativeLayout.
   */
  public LinearLayout getLinearLayout() {
    switch(this.kind) {
      case 5:
        return (LinearLayout) this.first;
      case 7:
        return (LinearLayout) this.first;
      case 8:
        return (LinearLayout) this.first;
      case 11:
        return (LinearLayout) this.first;
      case 12:
        return (LinearLayout) this.first;
      case 13:
        return (LinearLayout) this.first;
      case 14:
        return (LinearLayout) this.first;
      default:
        return (LinearLayout) this.first;
    }
  }

  /**
   * As with getLinearLayout, every branch casts first, so this works only when first holds a
   * RelativeLayout.
   */
  public RelativeLayout getRelativeLayout() {
    switch(this.kind) {
      case 4:
        return (RelativeLayout) this.first;
      case 6:
        return (RelativeLayout) this.first;
      default:
        return (RelativeLayout) this.first;
    }
  }

  public CardView getCardView() {
    switch(this.kind) {
      case 9:
        return (CardView) this.first;
      default:
        return (CardView) this.first;
    }
  }

  // Splits the header into its name (third) and its arguments (fourth).
  public void parseHeader() {
    // The whole header is the default name. second and fourth stay as they were, null from the
    // String constructor, when the header has neither '/' nor '('.
    this.third = (String) this.first;

    int firstIndexOfOpeningBracket = ((String) this.first).indexOf('(');
    int indexOfHeaderDelimiter = ((String) this.first).indexOf('/');

    // A '/' wins only when it comes before any '('. Example: "name/a(b)" gives third "name", and
    // second "/a(b)" with the slash kept, which is also the single entry of fourth.
    if ( (indexOfHeaderDelimiter > -1) && ((firstIndexOfOpeningBracket < 0) || (firstIndexOfOpeningBracket > indexOfHeaderDelimiter)) ) {
      this.third = ((String) this.first).substring(0, indexOfHeaderDelimiter);
      this.second = ((String) this.first).substring(indexOfHeaderDelimiter);
      String[] temp = new String[]{(String) this.second};
      this.fourth = temp;
    } else if (firstIndexOfOpeningBracket > -1) {
      this.third = ((String) this.first).substring(0, firstIndexOfOpeningBracket);
      int lastIndexOfClosingBracket = ((String) this.first).lastIndexOf(")");
      if (lastIndexOfClosingBracket > firstIndexOfOpeningBracket) {
        String topics = ((String) this.first).substring(firstIndexOfOpeningBracket + 1, lastIndexOfClosingBracket);
        this.second = topics;
        int quoteStart = topics.indexOf("\"");
        int quoteEnd;
        boolean quoted;
        // A leading quote, with only spaces before it, marks a quoted argument read up to the next
        // quote or the end. Example: the arguments "x" "y", both quoted, give topic x and wildcard
        // y, so fourth is {x, y}.
        if (quoteStart >= 0 && topics.substring(0, quoteStart).trim().length() <= 0) {
          quoteEnd = topics.indexOf("\"", quoteStart + 1);
          if (quoteEnd < 0) {
            quoteEnd = topics.length();
          }
          quoted = true;
        } else {
          quoteEnd = topics.length();
          quoteStart = -1;
          quoted = false;
        }
        String topic = topics.substring(quoteStart + 1, quoteEnd);

        String wildcard = null;
        if (quoted) {
          int secondQuoteStart = topics.indexOf("\"", quoteEnd + 1);
          if (secondQuoteStart > 0) {
            int wildcardStart = secondQuoteStart + 1;
            int secondQuoteEnd = topics.indexOf("\"", wildcardStart);
            if (secondQuoteEnd > 0) {
              wildcard = topics.substring(wildcardStart, secondQuoteEnd);
            }
          }
        }

        String[] results;
        if (wildcard != null) {
          results = new String[]{topic, wildcard};
        } else if (!quoted && topic.indexOf(",") >= 0) {
          String[] topicList = new String[15];
          int count = 0;
          int start = 0;
          while (count < 15) {
            int comma = indexOfUnescaped(",", topic, start);
            if (comma < 0) {
              break;
            }
            int quote = indexOfUnescaped("\"", topic, start);
            // A piece that opens with a quote before the next comma is read to its closing quote,
            // and scanning resumes after the following comma, so commas inside quotes do not
            // split.
            if (quote > -1 && quote < comma && topic.substring(start, quote).trim().length() == 0) {
              quote++;
              int closingQuote = indexOfUnescaped("\"", topic, quote);
              if (closingQuote > 0) {
                topicList[count] = topic.substring(quote, closingQuote);
                count++;
                closingQuote++;
                start = indexOfUnescaped(",", topic, closingQuote);
                if (start > 0) {
                  start++;
                  continue;
                }
                start = topic.length();
                continue;
              }
            }
            int slash = indexOfUnescaped("/", topic, start);
            // A piece that opens with '/' is kept whole, slashes included, up to the comma after
            // its closing '/'. Example: "/a,b/,c" yields "/a,b/" and then "c".
            if (slash > -1 && slash < comma) {
              String prefix = topic.substring(start, slash).trim();
              if (prefix.length() == 0 || prefix.equals("")) {
                int closingSlash = indexOfUnescaped("/", topic, slash + 1);
                if (closingSlash > 0) {
                  closingSlash++;
                  int nextComma = indexOfUnescaped(",", topic, closingSlash);
                  if (nextComma < 0) {
                    nextComma = topic.length();
                    start = nextComma;
                  } else {
                    start = nextComma + 1;
                  }
                  topicList[count] = topic.substring(slash, nextComma);
                  count++;
                  continue;
                }
              }
            }
            // A plain piece runs up to the comma, untrimmed, and scanning resumes just after it.
            topicList[count] = topic.substring(start, comma);
            count++;
            comma++;
            indexOfUnescaped(",", topic, comma);
            start = comma;
          }
          // When 15 pieces fill the array, the loop stops and any later text is not kept.
          if (count == 15) {
            results = topicList;
          } else {
            // The last piece runs to an unescaped ')' or to the end. If that ')' is followed by
            // text and a '(', the text between becomes a piece wrapped in '|' and the rest another
            // piece. Example: "f(a,b)x(c)" gives topic "a,b)x(c" and fourth {a, b, |x|, c}.
            int closingBracket = indexOfUnescaped(")", topic, start);
            int length = topic.length();
            topicList[count] = topic.substring(start, closingBracket > 0 ? closingBracket : length);
            int size = count + 1;
            int next = size + 1;
            // next < 15 makes sure both extra pieces fit in the 15-slot array.
            if (next < 15 && closingBracket > 0) {
              int afterBracket = closingBracket + 1;
              if (afterBracket < topic.length()) {
                int openingBracket = topic.indexOf('(', afterBracket);
                if (openingBracket > 0) {
                  topicList[size] = "|" + topic.substring(afterBracket, openingBracket) + "|";
                  int end = topic.length();
                  topicList[next] = topic.substring(openingBracket + 1, topic.endsWith(")") ? end - 1 : end);
                  size = next + 1;
                }
              }
            }

            results = new String[size];
            System.arraycopy(topicList, 0, results, 0, size);
          }
        } else {
          results = new String[]{topic};
        }

        this.fourth = results;
      }
    }
  }

  /**
   * Clears before releasing so a reused list starts empty. SimplePool.release throws
   * IllegalStateException if this list is already pooled, and drops it when the pool is full.
   */
  public void clearAndRecycle(ArrayList list) {
    list.clear();
    ((Pools.Pool) this.first).release(list);
  }

  /**
   * For non-negative arguments, gives min plus a whole number from 0 to max - 1, since
   * Math.random() is below 1 and the cast truncates; randomInt(0, 255) gives 0 to 254.
   */
  public int randomInt(int min, int max) {
    var temp = (int)(Math.random() * max + min);
    return temp;
  }

  /**
   * Looks up lower-case header names and requires these exact lower-case values. Upgrade is
   * checked first, so a response missing both headers reports Upgrade.
   */
  public void verifyUpgradeHeaders(HashMap<String, String> headers) {
    if (!"websocket".equals(headers.get("upgrade"))) {
      throw new WebSocketException("connection failed: missing header field in server handshake: Upgrade");
    } else if (!"upgrade".equals(headers.get("connection"))) {
      throw new WebSocketException("connection failed: missing header field in server handshake: Connection");
    }
  }

  /**
   * Reads the code at characters 9 to 11; "HTTP/1.1 101 Switching Protocols" gives 101 and passes.
   * A line shorter than 12 characters throws StringIndexOutOfBoundsException, and non-digits there
   * throw NumberFormatException.
   */
  public void checkStatusLine(String line) {
    int status = Integer.parseInt(line.substring(9, 12));
    if (status == 407) {
      throw new WebSocketException("connection failed: proxy authentication not supported");
    } else if (status == 404) {
      throw new WebSocketException("connection failed: 404 not found");
    } else if (status != 101) {
      String message = (new StringBuilder()).append("connection failed: unknown status code ").append(status).toString();
      throw new WebSocketException(message);
    }
  }

  public ViewInflater(CardView layoutTestHolder, TextView testName, TextView testDescription, TextView totalQuestions) {
    this.kind = 18;
    this.first = layoutTestHolder;
    this.second = testName;
    this.third = testDescription;
    this.fourth = totalQuestions;
  }

  /**
   * Kind 21; protocol and extraHeader may be null, and then their headers are left out. The key is
   * created once here and reused by buildHandshakeRequest.
   */
  public ViewInflater(URI uri, String protocol, Map extraHeader) {
    this.kind = 21;
    this.first = null;
    this.second = null;
    this.third = null;
    this.fourth = null;
    this.first = uri;
    this.second = protocol;
    this.fourth = extraHeader;
    this.third = this.generateWebSocketKey();
  }

  /**
   * Kind 24; parseHeader runs at once on the raw header, so a null header throws
   * NullPointerException there.
   */
  public ViewInflater(String header) {
    this.kind = 24;
    this.first = header;
    this.parseHeader();
  }

  public ViewInflater(LinearLayout layout, FrameLayout container, Toolbar toolbar, ImageView imgUser) {
    this.kind = 5;
    this.first = layout;
    this.second = container;
    this.third = toolbar;
    this.fourth = imgUser;
  }

  public ViewInflater(RelativeLayout layout, LinearLayout textMessage, SwipeRefreshLayout mMessageContainer, RecyclerView mMessages) {
    this.kind = 6;
    this.first = layout;
    this.second = textMessage;
    this.third = mMessageContainer;
    this.fourth = mMessages;
  }

  public ViewInflater(LinearLayout linearLayout, TextView examsTitle, MathView mathView, TextView tagLine) {
    this.kind = 14;
    this.first = linearLayout;
    this.second = examsTitle;
    this.third = mathView;
    this.fourth = tagLine;
  }

  public ViewInflater(RelativeLayout linearLayout, ImageView noDataImage, RelativeLayout parentLayout, TextView noDataText) {
    this.kind = 15;
    this.first = linearLayout;
    this.second = noDataImage;
    this.third = parentLayout;
    this.fourth = noDataText;
  }

  public ViewInflater(LinearLayout parentTestLayout, ImageView testIcon, CardView cardTestHeader, TextView headerText) {
    this.kind = 17;
    this.first = parentTestLayout;
    this.second = testIcon;
    this.third = cardTestHeader;
    this.fourth = headerText;
  }

  public ViewInflater(CardView userHeader, CircleImageView userImageView, TextView userHandler, TextView userRole) {
    this.kind = 9;
    this.first = userHeader;
    this.second = userImageView;
    this.third = userHandler;
    this.fourth = userRole;
  }

  public ViewInflater(NestedScrollView layoutCardsView, RecyclerView recyclerCardsView, LinearLayout parentSearchLayout, TextView noCardsFound) {
    this.kind = 10;
    this.first = layoutCardsView;
    this.second = recyclerCardsView;
    this.third = parentSearchLayout;
    this.fourth = noCardsFound;
  }

  /**
   * Kind 12; second holds another ViewInflater rather than a view.
   */
  public ViewInflater(LinearLayout viewProfileContainer, ViewInflater parentScriptLayout, TabLayout tabLayoutScript, ViewPager viewPagerScript) {
    this.kind = 12;
    this.first = viewProfileContainer;
    this.second = parentScriptLayout;
    this.third = tabLayoutScript;
    this.fourth = viewPagerScript;
  }

  public ViewInflater(LinearLayout parentSearchLayout, CircleImageView cardUserImage, LinearLayout linearLayout, TextView userName) {
    this.kind = 13;
    this.first = parentSearchLayout;
    this.second = cardUserImage;
    this.third = linearLayout;
    this.fourth = userName;
  }

  /**
   * Kind 0, the one getInstance builds; the trackers receive the application context rather than
   * the caller's context.
   */
  public ViewInflater(Context context, TaskExecutor opt) {
    this.kind = 0;
    Context applicationContext = context.getApplicationContext();
    this.first = new BatteryChargingTracker(applicationContext, opt);
    this.second = new BatteryNotLowTracker(applicationContext, opt);
    this.third = new NetworkStateTracker(applicationContext, opt);
    this.fourth = new StorageNotLowTracker(applicationContext, opt);
  }
}
