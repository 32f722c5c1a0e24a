package com.pelmevex.app74590.activity.My.wallet;

import com.pelmevex.app74590.base.PlainScreenActivity;

/**
 * AddressProvinceActivity (the province pick of an address) in its plainest working form: it opens and shows its title and extras.
 */
public class AddressProvinceActivity extends PlainScreenActivity {
}
