/*
 * Holds a settings panel's layout, its toggle switch, footer and list together with an integer
 * mode, and exposes the panel as its root.
 */
package app.binding;

import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

public final class SettingsPanel {
  public final int mode;
  
  public final LinearLayout panel;
  
  public final SwitchCompat toggle;
  
  public final LinearLayout footer;
  
  public final RecyclerView list;
  
  public SettingsPanel(LinearLayout panel, LinearLayout layout, SwitchCompat toggle, LinearLayout footer, 
                       RecyclerView list, int mode) {
    this.mode = mode;
    // Both branches store the same four views, so mode changes nothing here except the stored mode
    // value.
    if (mode != 1) {
        this.panel = panel;
        this.toggle = toggle;
        this.footer = footer;
        this.list = list;
          return;
      }
    this.panel = panel;
    this.toggle = toggle;
    this.footer = footer;
    this.list = list;
      }

  /**
   * The panel LinearLayout serves as the root view of this holder.
   */
  public LinearLayout getRoot() {
    return panel;
  }
}
