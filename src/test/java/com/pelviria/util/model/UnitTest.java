/*
 * Tests Unit conversions on BigDecimal values. It covers offset conversions between temperature
 * scales, relative conversion that ignores offsets, and factor conversions rounded with a given
 * mode. It also covers gas-flow conversion, rejection of incompatible units and over-long inputs,
 * and splitting a value over several units.
 */
package com.pelviria.util.model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.math.BigDecimal;
import java.math.RoundingMode;

import org.junit.Test;

public class UnitTest {

	private static BigDecimal d(String value) {
		return new BigDecimal(value);
	}

	@Test
	public void convertsWithOffsets() {
		// assertEquals on BigDecimal uses equals, which also compares scale, so the results must
		// be exactly 100 and 212 at scale 0.
		assertEquals(d("100"), Unit.CELSIUS.from(d("212"), Unit.FAHRENHEIT));
		assertEquals(d("212"), Unit.FAHRENHEIT.from(d("100"), Unit.CELSIUS, RoundingMode.HALF_UP));
	}

	@Test
	public void relativeConversionSkipsOffsets() {
		// A difference of 9 °F equals 5 °C; an absolute conversion would also apply the 32-degree
		// offset.
		assertEquals(d("5"), Unit.CELSIUS.fromRelative(d("9"), Unit.FAHRENHEIT));
	}

	@Test
	public void convertsByFactorAndRoundsToScale() {
		assertEquals(d("6894.757"), Unit.PASCAL.from(d("1"), Unit.PSI, RoundingMode.HALF_UP));
		// One pascal is 0.00001 bar, so the expected value is the factor itself at that scale.
		assertEquals(d("0.00001"), Unit.BAR.from(d("1"), Unit.PASCAL, RoundingMode.HALF_UP));
	}

	@Test
	public void convertsGasFlowToCubicMetres() {
		assertEquals(d("1"), Unit.M3_PER_S.from(d("1000000"), Unit.ML_PER_S));
		// Mass flow and volume flow are incompatible, so this conversion must throw.
		assertThrows(IllegalArgumentException.class, () -> Unit.KG_PER_S.from(d("1"), Unit.ML_PER_S));
	}

	@Test
	public void refusesIncompatibleUnitsAndHighPrecision() {
		assertEquals("Units not compatible: KG - M",
				assertThrows(IllegalArgumentException.class, () -> Unit.KG.from(d("1"), Unit.M)).getMessage());
		// A seventeen-digit input is enough to trigger the precision check.
		assertEquals("Precision not supported", assertThrows(IllegalArgumentException.class,
				() -> Unit.CELSIUS.from(d("12345678901234567"), Unit.FAHRENHEIT)).getMessage());
	}

	@Test
	public void splitsOverUnits() {
		assertArrayEquals(new BigDecimal[] { d("1"), d("30") }, Unit.HOUR.split(d("1.5"), Unit.HOUR, Unit.MINUTE));
		// With no target units, split returns an empty array.
		assertEquals(0, Unit.HOUR.split(d("1.5")).length);
	}
}
