// Stand-in for the StoreHouse refresh header under its real name.
package in.srain.cube.views.ptr.header;

import android.content.Context;

public class StoreHouseHeader extends in.srain.cube.views.ptr.a.b_2 {
    public StoreHouseHeader(Context context) {
        super(context);
    }
}
