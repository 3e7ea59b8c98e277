// Stand-in for the fiscal printer vendor's Java library, which drives a device and is not rebuilt
// here. It has the members that SellaVan calls and answers as a printer that is not connected.
package bemajava;

public class Bematech {

	/**
	 * The device's answer code: 0, no printer answered.
	 */
	private static final int SEM_IMPRESSORA = 0;

	public static int LeituraX() {
		return SEM_IMPRESSORA;
	}

	public static int HabilitaDesabilitaRetornoEstendidoMFD(String flag) {
		return SEM_IMPRESSORA;
	}

	/**
	 * With no printer the status bytes stay 0.
	 */
	public static int RetornoImpressoraMFD(BemaInteger ack, BemaInteger st1, BemaInteger st2, BemaInteger st3) {
		ack.number = 0;
		st1.number = 0;
		st2.number = 0;
		st3.number = 0;
		return SEM_IMPRESSORA;
	}
}
