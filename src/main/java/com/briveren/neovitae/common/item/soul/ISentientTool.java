/*
 * Marker interface with no methods, implemented by the sentient tools and Lex Vitae.
 */
package com.briveren.neovitae.common.item.soul;

public interface ISentientTool {
}
