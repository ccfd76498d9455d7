package liang.lollipop.rvbannerlib.banner;

import android.app.Application;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LBannerLayoutManagerTest {

    private RecyclerView bannerOf(int items) {
        RecyclerView recyclerView = new RecyclerView(RuntimeEnvironment.getApplication());
        recyclerView.setLayoutManager(new LBannerLayoutManager());
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(new View(parent.getContext())) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return items;
            }
        });
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 1000, 400);
        return recyclerView;
    }

    @Test
    public void laysOutTheCentreItemFullSizeAndItsNeighbourScaledDown() {
        RecyclerView recyclerView = bannerOf(5);
        // Width 1000 with the default spacing ratio 0.14: items are 720 wide and start 140 in.
        View first = recyclerView.getChildAt(0);
        assertEquals(140, first.getLeft());
        assertEquals(720, first.getWidth());
        assertEquals(1f, first.getScaleX(), 0.001f);
        assertEquals(2, recyclerView.getChildCount());
        assertTrue(recyclerView.getChildAt(1).getScaleX() < 1f);
    }

    @Test
    public void scrollsOneItemAlongAndStopsAtTheEnds() {
        RecyclerView recyclerView = bannerOf(3);
        recyclerView.scrollBy(720, 0);
        View centre = null;
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            if (recyclerView.getChildAt(i).getLeft() == 140) {
                centre = recyclerView.getChildAt(i);
            }
        }
        assertEquals(1, recyclerView.getChildAdapterPosition(centre));
        assertEquals(1f, centre.getScaleX(), 0.001f);

        // Past the start the offset is held half a window before the first item.
        recyclerView.scrollBy(-5000, 0);
        assertEquals(500 + 140, recyclerView.getChildAt(0).getLeft());
    }
}
