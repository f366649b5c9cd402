// Stand-in for the Smaato SDK.
package com.smaato.soma;

public enum AdDimension {
    DEFAULT, LEADERBOARD, MEDIUMRECTANGLE
}
