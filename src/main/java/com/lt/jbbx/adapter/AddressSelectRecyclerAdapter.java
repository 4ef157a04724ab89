/*
 * Builds a city picker from three kinds of rows: a search and current-location header, a grid of
 * hot cities, and city rows with section titles. getItemViewType reads codes for positions 0 to 2
 * from mList: 1 gives the header, 2 gives the hot grid, and any other value gives a city row.
 * Every position from 3 onward is a city row. The item count is the size of the city list, and a
 * city row at position p shows city p of that list. A section title appears only where a city's
 * key differs from the previous entry's key.
 */
package com.lt.jbbx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lt.jbbx.R;
import com.lt.jbbx.entity.CityListBean;
import com.lt.jbbx.view.GridView;

import java.util.ArrayList;
import java.util.List;

public class AddressSelectRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    /**
     * View-type codes by position; only indices 0 to 2 are ever read.
     */
    private List<Integer> mList;
    private CityListBean mCityBean;
    private Context mContext;

    //定义类型
    private static final int TYPE_LOCAL_CITY = 1;//当前定位城市
    private static final int TYPE_HOTS_CITY = 2;//热门城市
    private static final int TYPE_CITY_LIST= 3;//城市列表



    /**
     * list supplies the view-type codes for the leading positions, and cityBe supplies both the
     * hot-city names and the rows that are counted and shown.
     */
    public AddressSelectRecyclerAdapter(Context context, List<Integer> list, CityListBean cityBe) {
        this.mList = list;//viewType类型的list
        this.mCityBean = cityBe;
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        // Code 1 inflates the header and code 2 the hot-city grid. Every other code, including 3,
        // inflates the city-row layout.
        if (viewType == TYPE_LOCAL_CITY) {//加载第一个布局
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_address_select_item_1, viewGroup, false);
            return new CitySelectViewHolder(view);

        } else if(viewType == TYPE_HOTS_CITY) {//加载第二个布局
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_address_select_item_2, viewGroup, false);
            return new HotsCityViewHolder(view);
        }  else {//加载另一个布局
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_address_select_item_3, viewGroup, false);
            return new CityListViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The header row is inflated but gets no data here, so its search box and location texts
        // keep what the layout provides.
        if(viewHolder instanceof CitySelectViewHolder){//第一个布局，不绑定数据
        } else if(viewHolder instanceof HotsCityViewHolder) {//第二个布局
            // Rebuilt on every bind: scans all cities, keeps the names whose key equals the hot
            // marker, and gives the grid a new HotsCityAdapter.
            List<String> hotList = new ArrayList<>();
            for (CityListBean.CityBean c : mCityBean.getCity()) {
                if (c.getKey().equals("热门")) {
                    hotList.add(c.getName());
                }
            }
            ((HotsCityViewHolder) viewHolder).mGridView.setAdapter(new HotsCityAdapter(mContext, hotList));

        } else if(viewHolder instanceof CityListViewHolder){//第三个布局

                // Example: if positions 3, 4 and 5 have keys A, A and B, and position 2 has a
                // different key, titles show at 3 and 5 and are hidden at 4. Position 0 always
                // shows a title because it has no previous entry.
                if(position == 0 || !mCityBean.getCity().get(position).getKey().equals(mCityBean.getCity().get(position-1).getKey())){
                    //第一次或者和前一个titleName不同
                    ((CityListViewHolder) viewHolder).mTitleTv.setVisibility(View.VISIBLE);
                    ((CityListViewHolder) viewHolder).mTitleTv.setText(mCityBean.getCity().get(position).getKey());
                } else {
                    //和前一个titleName相同,隐藏
                    ((CityListViewHolder) viewHolder).mTitleTv.setVisibility(View.GONE);
                }
                ((CityListViewHolder) viewHolder).mCityNameTv.setText(mCityBean.getCity().get(position).getName());
        }
    }




    @Override
    public int getItemCount() {
        // The count comes from the city list alone, so mList does not change how many rows exist.
        return mCityBean.getCity().size();
    }

    @Override
    public int getItemViewType(int position) {
        // For positions 0 to 2 that exist, mList must hold an entry at that index, or get throws.
        if(position >= 3) {
            return TYPE_CITY_LIST;
        } else {
            if(mList.get(position) == 1)
                return TYPE_LOCAL_CITY;
            else if( mList.get(position) == 2)
                return TYPE_HOTS_CITY;
            else
                return TYPE_CITY_LIST;
        }
    };

    public class CitySelectViewHolder extends RecyclerView.ViewHolder {
        private EditText mSearchEt;
        private TextView mLocalCityTv;
        private TextView mRestartLocalTv;//重新定位

        public CitySelectViewHolder(View itemView) {
            super(itemView);
            mSearchEt = itemView.findViewById(R.id.searchEditText);
            mLocalCityTv = itemView.findViewById(R.id.localCityTv);
            mRestartLocalTv = itemView.findViewById(R.id.reStartLocal);
        }
    }


    public class HotsCityViewHolder extends RecyclerView.ViewHolder {
        private GridView mGridView;

        public HotsCityViewHolder(View itemView) {
            super(itemView);
            this.mGridView = itemView.findViewById(R.id.gridView);
        }
    }

    public class CityListViewHolder extends RecyclerView.ViewHolder {
        private TextView mTitleTv;
        private TextView mCityNameTv;

        public CityListViewHolder(View itemView) {
            super(itemView);
            mTitleTv = itemView.findViewById(R.id.titleTextView);
            mCityNameTv = itemView.findViewById(R.id.cityNameTextView);
        }
    }


}
