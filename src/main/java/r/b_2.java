/*
 * Caches wrapper objects for menu items and submenus, keyed by the wrapped object. Each supported
 * item gets one wrapper built with the stored context, and later lookups reuse it. Anything of
 * another type passes through unchanged.
 */
package r;

import android.content.Context;
import android.view.MenuItem;
import android.view.SubMenu;

public abstract class b_2 {
    /**
     * Both maps are null until the first matching item or submenu is wrapped, then created lazily.
     */
    public w0.h_2<m1.b_2, MenuItem> b;
    public w0.h_2<m1.c_2, SubMenu> c;
    public final Context a;

    public b_2(Context context) {
        this.a = context;
    }

    // Membungkus item menu dan menyimpan wrapper-nya untuk dipakai ulang.
    public final MenuItem c(MenuItem menuItem) {
        // Items that are not m1.b_2 are returned as-is and never cached.
        if (menuItem instanceof m1.b_2) {
            m1.b_2 supportMenuItem = (m1.b_2) menuItem;
            if (this.b == null) {
                this.b = new w0.h_2<>();
            }
            // On a miss, a d_2 is created and stored, so a second call with the same item returns
            // the same wrapper object.
            MenuItem wrapper = this.b.getOrDefault(menuItem, null);
            if (wrapper == null) {
                wrapper = new d_2(this.a, supportMenuItem);
                this.b.put(supportMenuItem, wrapper);
            }
            return wrapper;
        }
        return menuItem;
    }

    // Membungkus submenu dan menyimpan wrapper-nya untuk dipakai ulang.
    public final SubMenu d(SubMenu subMenu) {
        // Same pattern as c: submenus that are not m1.c_2 pass through unchanged. On a miss, an
        // i_2 is created and cached.
        if (subMenu instanceof m1.c_2) {
            m1.c_2 supportSubMenu = (m1.c_2) subMenu;
            if (this.c == null) {
                this.c = new w0.h_2<>();
            }
            SubMenu wrapper = this.c.get(supportSubMenu);
            if (wrapper == null) {
                wrapper = new i_2(this.a, supportSubMenu);
                this.c.put(supportSubMenu, wrapper);
            }
            return wrapper;
        }
        return subMenu;
    }
}
