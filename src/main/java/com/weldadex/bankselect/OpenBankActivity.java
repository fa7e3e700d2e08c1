/*
 * Shows a list of banks grouped by initial letter and returns the bank the user taps to the
 * caller. The bank list comes from the BankParseHelper cache. When that cache is empty, the list
 * is fetched from the server and cached first. fillList then builds pinyin-tagged SortModel rows
 * on an IO thread and binds them on the main thread. Section headers, divider lines and side-bar
 * jumps all come from the sort letters in sourceDateList, and a tap resolves the name against
 * bankCodeBeans to build the result.
 */
package com.weldadex.bankselect;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.weldadex.bankselect.sortlistview.CharacterParser;
import com.weldadex.bankselect.sortlistview.PinyinComparator;
import com.weldadex.bankselect.sortlistview.SideBar;
import com.weldadex.bankselect.sortlistview.SortModel;
import com.weldadex.bankselect.utils.PinYinUtils;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.network.func.LogisStatusFunc;
import com.valsavan.base.api.network.ApiServiceFactory;
import com.valsavan.base.app.App;
import com.valsavan.base.progress.ProgressObserver;
import com.valsavan.base.progress.ResultCallback;
import com.valsavan.base.widget.EmptyRecyclerView;
import com.valsavan.base.widget.adapter.ItemAdapter;
import com.valsavan.base.widget.adapter.ItemEntityList;
import com.valsavan.base.widget.adapter.ItemViewHolder;
import com.valsavan.base.widget.adapter.OnBindListener;
import net.ellazo.ComplaintApi;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@Route(path = "/logis_bank/OpenBankActivity")
public class OpenBankActivity extends MBaseActivity {
    public static final int BANK_SELECT_RESULT_FRAG = 0x133;
    @BindView(R.id.rc_bank)
    EmptyRecyclerView rcBank;
    @BindView(R.id.catalog_dialog)
    TextView mDialog;
    @BindView(R.id.sidrbar)
    SideBar mSidrbar;
    /**
     * Row container shared with bankAdapter; fillRecyclerView adds rows to it and then notifies
     * the adapter.
     */
    private ItemEntityList itemEntityListBank = new ItemEntityList();
    private ItemAdapter bankAdapter;
    private CharacterParser characterParser;
    private PinyinComparator pinyinComparator;
    public PinYinUtils mPinYinUtils = new PinYinUtils(); // 发卡行名字转拼音
    /**
     * Sorted rows behind the list; stays null until initList runs, so the section lookups below
     * must not be called before fillList has started.
     */
    private List<SortModel> sourceDateList;
    /**
     * Every subscription this screen opens is collected here so onDestroy can cancel work still
     * running when the activity goes away.
     */
    private List<Disposable> disposables;

    /**
     * Starts empty and is replaced in setCityData by the helper's list; onBankSelected searches
     * it, so a tap finds nothing until that has happened.
     */
    private List<BankCodeBean> bankCodeBeans;

    public OpenBankActivity() {
        bankCodeBeans = new ArrayList<>();
        disposables = new ArrayList<>();
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.bank_sel_activity_open_bank;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        LinearLayoutManager mManager = new LinearLayoutManager(App.instance);
        rcBank.setLayoutManager(mManager);
        bankAdapter = new ItemAdapter(activity, itemEntityListBank);
        rcBank.setAdapter(bankAdapter);

        // A non-empty cached list skips the network call entirely.
        if (BankParseHelper.getBankCodeBeans() != null && BankParseHelper.getBankCodeBeans().size() != 0) {
            fillList();
        } else {
            // The request runs on an IO thread and its callbacks run on the main thread, behind a
            // progress indicator that an outside touch does not dismiss.
            ApiServiceFactory.createService(ComplaintApi.class)
                    .getBankDict()
                    .map(new LogisStatusFunc<List<BankCodeBean>>())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressObserver<>(new ResultCallback<List<BankCodeBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                        }

                        @Override
                        public void onNext(List<BankCodeBean> bankCodeVos) {
                            // The response is stored in BankParseHelper first, because fillList
                            // reads the bank list back from there rather than from this argument.
                            BankParseHelper.parseData(bankCodeVos);
                            fillList();
                        }

                        @Override
                        public void onCompleted() {

                        }

                        // Errors are ignored, so a failed fetch leaves the list empty with no
                        // retry.
                        @Override
                        public void onError(Throwable e) {

                        }

                    }, activity).setCanceledOnTouchOutside(false).showProgress(false));
        }

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }


    /**
     * initList must run before setCityData, because it creates sourceDateList, which setCityData
     * fills and sorts; both run off the main thread, and the single emitted value tells the main
     * thread that the rows are ready.
     */
    private void fillList() {
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> e) {
                initList();
                setCityData(BankParseHelper.getBankCodeBeans());
                e.onNext("");
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(Object o) {
                        // Binding failures are only printed, leaving whatever rows were already
                        // shown.
                        try {
                            fillRecyclerView(sourceDateList);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * dataList is the same list the section helpers read, so positions here match positions in
     * sourceDateList.
     */
    private void fillRecyclerView(final List<SortModel> dataList) {
        itemEntityListBank.addItems(R.layout.bank_sel_sortlistview_item, dataList)
                .addOnBind(R.layout.bank_sel_sortlistview_item, new OnBindListener() {
                    @Override
                    public void onBindChildViewData(ItemViewHolder holder, Object entity, int position, List<Object> payloads) {


                        if (dataList != null && !dataList.isEmpty()) {
                            SortModel sm = dataList.get(position);
                            // A header shows only on the first row of each letter; for sorted
                            // letters A, A, B, row 1 has section 'A' (65), whose first position is
                            // 0, so its header is hidden.
                            int section = getSectionForPosition(position);
                            //如果当前位置等于该分类首字母的Char的位置 ，则认为是第一次出现
                            if (position == getPositionForSection(section)) {
                                holder.getChildView(R.id.catalog).setVisibility(View.VISIBLE);
                                holder.setText(R.id.catalog, sm.getSortLetters());
                            } else {
                                holder.getChildView(R.id.catalog).setVisibility(View.GONE);
                            }
                            // The divider is hidden when the next row starts a new letter or when
                            // this is the last row; in A, A, B, row 1 hides its line because row 2
                            // is the first 'B'.
                            int nextSection = position + 1;
                            if (dataList.size() > nextSection) {
                                int nextSection2 = getSectionForPosition(nextSection);
                                if (nextSection == getPositionForSection(nextSection2)) {
                                    //下一项是新分类的首项时隐藏分隔线
                                    holder.getChildView(R.id.line).setVisibility(View.GONE);
                                } else {
                                    holder.getChildView(R.id.line).setVisibility(View.VISIBLE);
                                }
                            } else {
                                holder.getChildView(R.id.line).setVisibility(View.GONE);
                            }

                            holder.setText(R.id.title, dataList.get(position).getName());
                            // The click reads the name at the bound position and resolves it
                            // through onBankSelected.
                            holder.getChildView(R.id.title).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    String bank = dataList.get(position).getName();
                                    onBankSelected(bank);
                                }
                            });
                        }
                    }
                });
        bankAdapter.notifyDataSetChanged();
    }

    /**
     * 汉字转换成拼音
     */
    private List<SortModel> filledData(List<BankCodeBean> list) {
        // Rows are dropped for null beans, empty names, or names that give no pinyin, so the
        // result can be shorter than the input.
        List<SortModel> mSortList = new ArrayList<SortModel>();
        for (int i = 0; i < list.size(); i++) {
            BankCodeBean bankCodeBean = list.get(i);

            if (bankCodeBean == null) {
                continue;
            }
            SortModel sortModel = new SortModel();
            String bankName = bankCodeBean.getBankName();
            if (TextUtils.isEmpty(bankName) || bankName.length() <= 0) {
                continue;
            }
            String pinyin = "";
            // 多音字开头的发卡行名字单独指定拼音
            if (bankName.startsWith("重庆")) {
                pinyin = "chong";
            } else if (bankName.startsWith("长沙") || bankName.startsWith("长春") || bankName.equals("长治市")) {
                pinyin = "chang";
            } else if (bankName.startsWith("乐山")) {
                pinyin = "le";
            } else { // 其他情况使用本地拼音转换方法
                // Only the first character is converted, since only its initial letter is used.
                pinyin = mPinYinUtils.getStringPinYin(bankName.substring(0, 1));
            }

            if (TextUtils.isEmpty(pinyin)) {
                continue;
            }
            sortModel.setName(bankName);
            // The first pinyin letter becomes the section letter, and anything outside A–Z is
            // grouped under "#"; "chong" gives "C".
            String letter = pinyin.substring(0, 1).toUpperCase();
            if (letter.matches("[A-Z]")) {
                sortModel.setSortLetters(letter.toUpperCase());
            } else {
                sortModel.setSortLetters("#");
            }

            mSortList.add(sortModel);
        }
        return mSortList;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes each collected subscription that is still active, skipping null entries.
        for (Disposable disposable : disposables) {
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
        }
    }

    /**
     * Resets the row list and wires the side bar, which shows the touched letter in mDialog.
     */
    private void initList() {
        sourceDateList = new ArrayList<>();
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();
        mSidrbar.setTextView(mDialog);
        // 设置字母导航触摸监听
        mSidrbar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // The hot label jumps to the top; its first character is then also looked up, and
                // the second scroll happens only if a row with that letter exists.
                if ("热门".equals(s)) {
                    moveToPosition(rcBank, 0);
                }
                // 该字母首次出现的位置
                int position = getPositionForSection(s.charAt(0));
                if (position != -1) {
                    moveToPosition(rcBank, position);
                }
            }
        });
    }

    /**
     * 滚动列表，使指定位置显示在顶部
     */
    private void moveToPosition(RecyclerView recyclerView, int n) {
        // -1 means no row has the letter, so the list is left where it is.
        if (n != -1) {
            recyclerView.scrollToPosition(n);
            LinearLayoutManager mLayoutManager =
                    (LinearLayoutManager) recyclerView.getLayoutManager();
            // scrollToPosition alone only brings the row into view; scrolling again with offset 0
            // puts it at the top edge.
            mLayoutManager.scrollToPositionWithOffset(n, 0);
        }
    }

    /**
     * 根据列表的当前位置获取分类的首字母的Char ascii值
     */
    public int getSectionForPosition(int position) {
        // Returns the character code of the row's first sort letter, e.g. 66 for "B".
        return sourceDateList.get(position).getSortLetters().charAt(0);
    }

    /**
     * 根据分类的首字母的Char ascii值获取其第一次出现该首字母的位置
     */
    public int getPositionForSection(int section) {
        // Linear scan for the first row whose upper-cased sort letter equals the code; this is
        // correct only if equal letters sit together, which the sort in setCityData ensures.
        for (int i = 0; i < sourceDateList.size(); i++) {
            String sortStr = sourceDateList.get(i).getSortLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Empty names and names with no matching bean are ignored, so the screen stays open.
     */
    private void onBankSelected(String bankName) {

        if (TextUtils.isEmpty(bankName)) return;
        BankCodeBean bankCodeBean = BankCodeBean.findBank(bankCodeBeans, bankName);
        if (bankCodeBean == null) return;
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The chosen bean goes back under the key "bankCodeBean" with RESULT_OK, and the screen
        // closes.
        bundle.putParcelable("bankCodeBean", bankCodeBean);
        intent.putExtras(bundle);
        this.setResult(Activity.RESULT_OK, intent);
        this.finish();

    }

    /**
     * A null list returns early, leaving sourceDateList empty and the screen blank.
     */
    private void setCityData(List<BankCodeBean> bankCodeBeans) {
        this.bankCodeBeans = bankCodeBeans;
        if (this.bankCodeBeans == null) {
            return;
        }
        int size = bankCodeBeans.size();
        String[] bankArray = new String[size];
        for (int i = 0; i < size; i++) {
            BankCodeBean tmpBean = bankCodeBeans.get(i);
            String itemStr = tmpBean.getBankName();
            bankArray[i] = itemStr;
        }
        // Rows are appended and then sorted with PinyinComparator, which keeps each letter's rows
        // together for the header and jump logic.
        sourceDateList.addAll(filledData(bankCodeBeans));
        // 根据a-z进行排序源数据
        Collections.sort(sourceDateList, pinyinComparator);
    }
}
