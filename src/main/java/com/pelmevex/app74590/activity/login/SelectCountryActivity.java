/*
 * Lets the user pick a country: each entry of R.array.country_codes, split at '|' into a country
 * and a mobile prefix, becomes a CountryDetailEntity in countries, which the adapter shows. The
 * search box filters that full list on every edit, and a tap on an item posts the chosen entity on
 * EventBusProvider and closes the screen.
 */
package com.pelmevex.app74590.activity.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qianfanyun.base.util.EventBusProvider;
import com.pelmevex.app74590.R;
import com.pelmevex.app74590.activity.adapter.CountrySearchAdapter;
import com.pelmevex.app74590.entity.login.CountryDetailEntity;
import com.qianfanyun.base.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the country of a phone number: the list of R.array.country_codes, filtered by the search
 * text; the chosen country goes to the phone forms as a CountryDetailEntity on the app's bus.
 */
public class SelectCountryActivity extends BaseActivity {
    /**
     * The full, unfiltered list, built once in init; each search filters this list, not the
     * adapter's current items, so deleting characters widens the results again.
     */
    private final List<CountryDetailEntity> countries = new ArrayList<>();
    private CountrySearchAdapter adapter;

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_select_country);
        for (String item : getResources().getStringArray(R.array.country_codes)) {
            // The bar is escaped because split takes a regular expression; an entry with no bar
            // yields a single part, and parts[1] then throws.
            String[] parts = item.split("\\|");
            countries.add(new CountryDetailEntity(parts[0], parts[1]));
        }
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CountrySearchAdapter(this);
        adapter.setListener(new CountrySearchAdapter.OnCountrySelectListener() {
            @Override
            public void onCountrySelected(CountryDetailEntity country) {
                EventBusProvider.INSTANCE.post(country);
                finish();
            }
        });
        recyclerView.setAdapter(adapter);
        adapter.setItems(countries);
        EditText search = findViewById(R.id.et_search);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Matching is a case-sensitive substring test on the name or the prefix, and an
                // empty or blank box matches every country because contains("") is true; for
                // example, typing " 4 " trims to "4" and keeps each country whose name or prefix
                // holds a 4.
                String text = s.toString().trim();
                List<CountryDetailEntity> found = new ArrayList<>();
                for (CountryDetailEntity country : countries) {
                    if (country.getCountry().contains(text) || country.getMobile_prefix().contains(text)) {
                        found.add(country);
                    }
                }
                adapter.setItems(found);
            }
        });
    }
}
