package com.garrilix.walk.plays.activity;

import com.garrilix.walk.home.activity.AtmWithDrawActivity;

/** The daily ATM card's page: the withdraw page itself. */
public class DayAtmActivity extends AtmWithDrawActivity {
}
