// Stand-in for the game SDK's keep-from-obfuscation annotation.
package com.game.sdk.domain;

public @interface NotProguard {
}
