/*
 * Declares a Kotlin contract effect whose open method turns a boolean condition into a
 * ConditionalEffect. It is marked experimental and available since Kotlin 1.3.
 */
package api;

import kotlin.SinceKotlin;
import kotlin.contracts.ConditionalEffect;
import kotlin.contracts.Effect;
import kotlin.contracts.ExperimentalContracts;
import kotlin.internal.ContractsDsl;

import org.jetbrains.annotations.NotNull;

@ContractsDsl
@ExperimentalContracts
@SinceKotlin(version = "1.3")
public interface Provider extends Effect {

    @NotNull
    @ContractsDsl
    @ExperimentalContracts
    ConditionalEffect open(boolean enabled);

}
