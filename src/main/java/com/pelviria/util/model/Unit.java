package com.pelviria.util.model;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;

/**
 * Compact enum type defining units of measurements. It is recommended (not required) to use the International System of
 * Units (SI).
 * <p/>
 * <b>Design issues:</b>
 * <ul>
 * <li>Use enum to enforce safe use, fast arithmetic (using multiplication). Do not provide parsing, localization,
 * plurals, etc. Take that into a component that has to deal with i18n.</li>
 * <li>Provide {@link #getSiUnit()}, {@link #getFactor()}, {@link #getOffset()} as reflectable mechanism to enable
 * conversions to SI units</li>
 * <li>{@link #isCompatible(Unit)} to enable early checks. Also fails on conversion.</li>
 * <li>Do not provide support for multiplications, as to make it easy to calculate amounts per time and other
 * implications (e.g. no dimensions to keep track of).</li>
 * </ul>
 *
 */
public enum Unit {

	/**
	 * Units built without arguments have factor 1 and offset 0, and are their own SI unit.
	 */
	M3,

	// Liquid volume
	ML("0.000001", M3), //
	FL_OZ("0.000030", M3),

	KG,

	G("0.001", KG),
	LBS("0.45359237", KG),
	OZ("0.0283495", KG),

	BARREL15KG("15", KG),

	// packaging
	BOX12_1KG("12.1", KG),
	BOX20KG("20", KG),
	BOX22_7KG("22.7", KG),
	BOX23KG("23", KG),
	BOX24KG("24", KG),
	BOX24_2KG("24.2", KG),
	BOX25KG("25", KG),
	BOX30KG("30", KG),
	BOX34KG("34", KG),
	BOX35KG("35", KG),
	BOX40KG("40", KG),
	BOX50LBS("22.679619", KG),
	BOX65LBS("29.483504", KG),

	// Bags
	BAG4KG("4", KG),
	BAG8KG("8", KG),
	BAG10KG("10", KG),
	BAG15KG("15", KG),
	BAG16KG("16", KG),
	BAG17KG("17", KG),
	BAG20KG("20", KG),
	BAG25KG("25", KG),
	BAG29KG("29", KG),
	BAG30KG("30", KG),
	BAG32KG("32", KG),
	BAG34_5KG("34.5", KG),
	BAG35KG("35", KG),
	BAG45KG("45", KG),
	BAG46KG("46", KG),
	BAG50KG("50", KG),
	BAG59KG("59", KG),
	BAG64KG("64", KG),
	BAG68KG("68", KG),
	BAG69KG("69", KG),
	BAG70KG("70", KG),
	BAG60KG("60", KG),
	BAG62_5KG("62.5", KG),
	BAG50LBS("22.6796185", KG),
	BAG100LBS("45.359237", KG),

	METRIC_TON("1000", KG),
	ARROBA("12.5", KG),
	CARGA("125", KG),
	FANEGA("45.359237", KG),
	QUINTAL("45.359237", KG),
	QQ("55.2", KG),
	QUINTAL_COCO("86.3", KG),
	LATA("13.607771", KG),
	ORIG_LITRE("1", KG), // 1 kg per litre
	ORIG12_5L("12.5", KG), // 1 kg per litre
	ALQUEIRE("60", KG),
	// generic packages
	PACKAGE0G("0", KG),
	PACKAGE5G("0.005", KG),
	PACKAGE6G("0.006", KG),
	PACKAGE10G("0.01", KG),
	PACKAGE30G("0.03", KG),
	PACKAGE40G("0.04", KG),
	PACKAGE50G("0.05", KG),
	PACKAGE60G("0.06", KG),
	PACKAGE70G("0.07", KG),
	PACKAGE80G("0.08", KG),
	PACKAGE90G("0.09", KG),
	PACKAGE95G("0.095", KG),
	PACKAGE100G("0.1", KG),
	PACKAGE110G("0.11", KG),
	PACKAGE120G("0.120", KG),
	PACKAGE121G("0.121", KG),
	PACKAGE125G("0.125", KG),
	PACKAGE150G("0.15", KG),
	PACKAGE170G("0.17", KG),
	PACKAGE175G("0.175", KG),
	PACKAGE200G("0.2", KG),
	PACKAGE225G("0.225", KG),
	PACKAGE227G("0.227", KG),
	PACKAGE230G("0.23", KG),
	PACKAGE250G("0.25", KG),
	PACKAGE285G("0.285", KG),
	PACKAGE300G("0.3", KG),
	PACKAGE310G("0.31", KG),
	PACKAGE333G("0.333", KG),
	PACKAGE340G("0.34", KG),
	PACKAGE350G("0.35", KG),
	PACKAGE380G("0.38", KG),
	PACKAGE400G("0.4", KG),
	PACKAGE500G("0.5", KG),
	PACKAGE750G("0.75", KG),
	PACKAGE950G("0.95", KG),

	PACKAGE1KG("1", KG),
	PACKAGE1_5KG("1.5", KG),
	PACKAGE2KG("2", KG),
	PACKAGE2_5KG("2.5", KG),
	PACKAGE2_72KG("2.72", KG),
	PACKAGE2_8KG("2.8", KG),
	PACKAGE3KG("3", KG),
	PACKAGE3_5KG("3.5", KG),
	PACKAGE3_6KG("3.6", KG),
	PACKAGE4KG("4", KG),
	PACKAGE5KG("5", KG),
	PACKAGE6KG("6", KG),
	PACKAGE7KG("7", KG),
	PACKAGE8KG("8", KG),
	PACKAGE9KG("9", KG),
	PACKAGE10KG("10", KG),
	PACKAGE14KG("14", KG),
	PACKAGE30KG("30", KG),
	PACKAGE0_5LBS("0.226796", KG),
	PACKAGE1LBS("0.453592", KG),
	PACKAGE1_1LBS("0.498952", KG),
	PACKAGE1_5LBS("0.680389", KG),
	PACKAGE1_75LBS("0.793787", KG),
	PACKAGE2LBS("0.907185", KG),
	PACKAGE2_5LBS("1.133981", KG),
	PACKAGE3LBS("1.360777", KG),
	PACKAGE3_5LBS("1.587573", KG),
	PACKAGE3_75LBS("1.700971", KG),
	PACKAGE3_85LBS("1.746331", KG),
	PACKAGE4LBS("1.814370", KG),
	PACKAGE4_5LBS("2.041166", KG),
	PACKAGE5LBS("2.26796", KG),
	PACKAGE6LBS("2.72155", KG),
	PACKAGE7LBS("3.17514", KG),
	PACKAGE8_5LBS("3.85554", KG),
	PACKAGE10LBS("4.53592", KG),
	PACKAGE15LBS("6.803886", KG),
	PACKAGE16LBS("7.257478", KG),
	PACKAGE20LBS("9.071847", KG),
	PACKAGE25LBS("11.339809", KG),
	PACKAGE30LBS("13.607771", KG),
	PACKAGE50LBS("22.679619", KG),
	PACKAGE1OZ("0.0283495", KG),
	PACKAGE2OZ("0.056699", KG),
	PACKAGE3OZ("0.0850486", KG),
	PACKAGE4OZ("0.113398", KG),
	PACKAGE5OZ("0.141748", KG),
	PACKAGE6OZ("0.170097", KG),
	PACKAGE7OZ("0.198447", KG),
	PACKAGE8OZ("0.226796", KG),
	PACKAGE9OZ("0.255146", KG),
	PACKAGE10OZ("0.283495", KG),
	PACKAGE10_5OZ("0.29767", KG),
	PACKAGE11OZ("0.311845", KG),
	PACKAGE12OZ("0.340194", KG),
	PACKAGE14OZ("0.396893", KG),
	PACKAGE16OZ("0.453592", KG),
	PACKAGE18OZ("0.510291", KG),
	PACKAGE22OZ("0.623690", KG),
	PACKAGE24OZ("0.680389", KG),
	PACKAGE36OZ("1.02058", KG),
	PACKAGE120OZ("3.40194", KG),
	PACKAGE144OZ("4.08233", KG),
	PACKAGE6912OZ("195.95290", KG),

	// Length
	M,
	CM("0.01", M),
	MM("0.001", M),
	IN("0.0254", M),

	// Temperature
	CELSIUS,
	/**
	 * Factor 5/9 rounded to 16 digits with offset 32: 212 FAHRENHEIT converts to (212 − 32) × 5/9
	 * = 100 CELSIUS.
	 */
	FAHRENHEIT(frac(d("5"), d("9")).toString(), "32", CELSIUS),

	// Green bean color
	AGTRON_GOURMET,
	AGTRON_COMMERCIAL,
	COLORTRACK,
	DIPPER,
	ESPRESSO_VISION,
	KONICA_MINOLTA,
	NEUHAUS_NEOTEC,
	PROBAT_COLORETTE,
	HUNTER_L,

	// Roasted bean color
	JAVALYTICS,
	TONINO,
	LIGHTTELLS,
	ROAMI,
	ROASTRITE,

	// Time
	SECOND,
	HOUR("3600", SECOND),
	MINUTE("60", SECOND),
	MILLISECOND("0.001", SECOND),
	DURATION("1", SECOND),

	// Frequency
	HZ,
	/**
	 * 60 RPM equals 1 HZ.
	 */
	RPM(frac(d("1"), d("60")).toString(), HZ),

	// Pressure
	PASCAL,

	DEKAPASCAL("10", PASCAL),
	HEKTOPASCAL("100", PASCAL),
	KILOPASCAL("1000", PASCAL),
	PSI("6894.7572798677575", PASCAL),
	BAR("100000", PASCAL),
	MILLIBAR("100", PASCAL),
	INCH_WC("249.1", PASCAL),

	// Dimensionless
	PERCENT,
	PPM("0.0001", PERCENT),
	NUMBER,

	// Electric
	VOLT,

	// Mass change (i.e. load)
	KG_PER_S,
	G_PER_S("0.001", KG_PER_S),
	OZ_PER_S("0.0283495", KG_PER_S),

	// Volume change (i.e. gas flow)
	M3_PER_S,
	ML_PER_S("0.000001", M3_PER_S),
	FL_OZ_PER_S("0.000030", M3_PER_S),

	// Conductivity
	S_PER_M,
	US_PER_CM("0.0001", S_PER_M),

	// Concentration
	MMOL_PER_L,
	FRENCH_DEGREES("0.101", MMOL_PER_L),

	PH;

	private final BigDecimal _factor;
	private final BigDecimal _offset;
	private final Unit _siUnit;


	private static BigDecimal d(String decimal) {
		return new BigDecimal(decimal);
	}


	private static BigDecimal frac(BigDecimal dividend, BigDecimal divisor) {
		return dividend.divide(divisor, MathContext.DECIMAL64);
	}


	/**
	 * Base units, including color scales and PH, are compatible only with units that name them as
	 * SI unit.
	 */
	Unit() {
		this("1", "0", null);
	}


	Unit(String factor, Unit siUnit) {
		this(factor, "0", siUnit);
	}


	Unit(String factor, String offset, Unit siUnit) {
		_factor = new BigDecimal(factor, MathContext.DECIMAL64);
		_offset = new BigDecimal(offset, MathContext.DECIMAL64);
		// An enum constant cannot pass itself as an argument, so null stands for "this unit".
		_siUnit = siUnit != null ? siUnit : this;
	}


	public BigDecimal getFactor() {
		return _factor;
	}


	public BigDecimal getOffset() {
		return _offset;
	}


	public Unit getSiUnit() {
		return _siUnit;
	}


	public boolean isCompatible(Unit unit) {
		return _siUnit.equals(unit._siUnit);
	}


	private void checkPrecision(BigDecimal value) {
		// Prevent high-precision numbers, JDK can handle 64 bits, but maybe not best to implicitly
		// allow "magical results" over long pipelines
		if (value.precision() > MathContext.DECIMAL64.getPrecision() && (value.scale() <= 0)) {
			throw new IllegalArgumentException("Precision not supported");
		}
	}


	/**
	 * Converts value from valueUnit into this unit: subtract the source offset, multiply by the
	 * source factor, divide by the target factor, then add the target offset. With relative set,
	 * offsets are skipped, so a 9 FAHRENHEIT difference becomes 5 CELSIUS, not −12.778.
	 */
	public BigDecimal from(BigDecimal value, Unit valueUnit, RoundingMode roundingMode, boolean relative) {
		// Units with different SI units never convert; this throws instead.
		if (!isCompatible(valueUnit)) {
			throw new IllegalArgumentException("Units not compatible: " + this + " - " + valueUnit);
		}
		else if (equals(valueUnit)) {
			return value;
		}
		else {
			checkPrecision(value);
			BigDecimal siValue = value;
			// Since valueUnit offers compatibility with the current unit,
			// there must be a valueUnit._siUnit defined;
			// there is no need to check for null
			if (!valueUnit.equals(_siUnit)) {
				// Convert value to SI unit of value. If break-up by difference, don't move offset
				if (!relative && !BigDecimal.ZERO.equals(valueUnit._offset)) {
					siValue = siValue.subtract(valueUnit._offset);
				}
				siValue = siValue.multiply(valueUnit._factor, MathContext.DECIMAL64);
				checkPrecision(value);
			}
			BigDecimal result = siValue;
			if (!equals(_siUnit)) {
				// Convert to current unit
				result = siValue.divide(_factor, MathContext.DECIMAL64);
				checkPrecision(result);
				// Move by offset if required. If divide by difference, don't move offset
				if (!relative && !BigDecimal.ZERO.equals(_offset)) {
					result = result.add(_offset);
				}
			}
			if (roundingMode != null) {

				// Scale is 3 decimals, or ceil(log10(factor)) above 1000: BAR (100000) gives 5 and
				// PSI gives 4, while KILOPASCAL (exactly 1000) stays 3.
				int precision = 3;
				if (_factor != null && _factor.compareTo(new BigDecimal("1000")) > 0) {
					precision = (int) Math.ceil(Math.log10(_factor.doubleValue()));
				}
				result = result.setScale(precision, roundingMode);
			}

			// stripTrailingZeros can leave a negative scale such as 1E+2; resetting to scale 0
			// yields plain 100, and zero always ends at scale 0.
			result = result.stripTrailingZeros();
			if (result.scale() < 0 || BigDecimal.ZERO.compareTo(result) == 0) {
				result = result.setScale(0);
			}
			checkPrecision(result);
			return result;
		}
	}


	public BigDecimal from(BigDecimal value, Unit valueUnit) {
		return from(value, valueUnit, null, false);
	}


	public BigDecimal from(BigDecimal value, Unit valueUnit, RoundingMode roundingMode) {
		return from(value, valueUnit, roundingMode, false);
	}


	public BigDecimal fromRelative(BigDecimal value, Unit valueUnit) {
		return from(value, valueUnit, null, true);
	}


	public BigDecimal fromRelative(BigDecimal value, Unit valueUnit, RoundingMode roundingMode) {
		return from(value, valueUnit, roundingMode, true);
	}


	/**
	 * Breaks a value of this unit into the given units in order. Every part but the last is
	 * truncated toward zero, and the rest carries on. Example: HOUR.split(1.5, HOUR, MINUTE) gives
	 * [1, 30]. No units gives an empty array, and an incompatible unit throws.
	 */
	public BigDecimal[] split(BigDecimal value, Unit... units) {
		BigDecimal remainder = value;
		BigDecimal[] values = new BigDecimal[units.length];
		for (int i = 0; i < units.length; i++) {
			BigDecimal unitValue = units[i].from(remainder, this);
			if (i < units.length - 1) {
				// Remove decimals from value, except if it's the last unit
				unitValue = unitValue.setScale(0, RoundingMode.DOWN);
			}
			values[i] = unitValue;
			// Difference value in unitValue, compute remainder
			remainder = remainder.subtract(from(unitValue, units[i]));
		}
		return values;
	}

}
