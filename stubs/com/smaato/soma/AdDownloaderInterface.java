// Stand-in for the Smaato SDK.
package com.smaato.soma;

public interface AdDownloaderInterface {
}
