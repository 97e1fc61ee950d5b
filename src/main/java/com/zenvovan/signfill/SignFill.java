/*
 * Registers the NeoForge mod class under the id held in MOD_ID.
 */
package com.zenvovan.signfill;

import net.neoforged.fml.common.Mod;

@Mod(SignFill.MOD_ID)
public class SignFill {

    public static final String MOD_ID = "signfill";

}
