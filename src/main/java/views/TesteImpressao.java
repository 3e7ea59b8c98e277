/*
 * Print test screen. It lists the print services in the combo, keeps one chosen service in the
 * static field impressora, and sends a NotaFiscal's page text to it as a raw byte stream. The
 * no-arg constructor builds a sample note and prints it when the button is pressed. The int
 * constructor loads a sale's items and prints at once. Both call carregaImpressoras first so that
 * a default service may already be chosen.
 */
package views;

import Interfaces.Impressora;
import Interfaces.Imprimivel;

import beans.Cliente;
import beans.ItemVenda;
import beans.NotaFiscal;
import beans.Produto;
import beans.Venda;

import dao.ItemVendaDao;
import dao.VendaDao;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.print.Doc;
import javax.print.DocFlavor;
import javax.print.DocPrintJob;
import javax.print.PrintException;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.SimpleDoc;
import javax.swing.JOptionPane;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

import uteis.Interface;

public class TesteImpressao extends ImpressaoTEla implements Impressora {
	

	/**
	 * Shared by all instances and static methods; set by carregaImpressoras, by a combo selection
	 * or by detectaImpressoras. Null means no service was picked.
	 */
	private static PrintService impressora = null;

	/**
	 * Sample note printed by the button; carregaItens replaces it.
	 */
	private static NotaFiscal nf = new NotaFiscal();
	Venda venda;
	public TesteImpressao() {
		eventoBotao();
		carregaImpressoras();
		carregaItens();
		criarJanela();
	}
	/**
	 * Prints immediately and attaches no listeners, so the combo and the button do nothing on this
	 * screen.
	 */
	TesteImpressao(int id){
		carregaImpressoras();
		consultaVenda(id);
		criarJanela();
	}
	
	/**
	 * Builds a local note holding only the sale's items, separate from the static nf, and prints
	 * it to the current service. If no service is set, imprime shows a dialog instead.
	 */
	private void consultaVenda(int id) {
		this.venda = new VendaDao().getVendaId(id);
		List<ItemVenda> itens = new ItemVendaDao().getItemVendaIdVenda(id);
		NotaFiscal nf = new NotaFiscal();
		nf.setItens(itens);
		imprimirImprimivel(nf, impressora);
	}
	public void eventoBotao() {
		btnNewButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent event) {
				// Prints only once a service is chosen; otherwise it only logs a hint.
				if(impressora != null && nf != null) {
					imprimirImprimivel(nf, impressora);
				}else {
					System.out.println("escolha uma impressora.");
				}
				
			}
		});
		
		combo.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent event) {
				System.out.println("selecionou");
				// Picks the service whose name contains the combo text and stores it in the static
				// field.
				impressora = detectaImpressoras(combo.getText());
				System.out.println("Impressora selecionada " + impressora.getName());
			}
		});
		
	}

	public void criarJanela() {
		Interface.manterJanelaShell(shell);
	}

	public static void main(String[] args) {
		new TesteImpressao();

	}

	/**
	 * Fills the static nf with a sample: one item of quantity 10 at 20.00 with valorTotal fixed at
	 * 200.00, the note value copied from that item, and the current date. The client and the sale
	 * are attached to the item, not to the note. The constructor ignores the returned list.
	 */
	private static List<ItemVenda> carregaItens() {
		Cliente cliente = new Cliente();
		cliente.setNome("CARLOS PEREIRA");
		cliente.setEndereco("Rua Exemplo,  100 CIDADE-UF");
		Venda venda = new Venda();
		venda.setCliente(cliente);
		nf = new NotaFiscal();
		nf.setDataEmissao(new Date());

		Produto produto = new Produto();
		produto.setId(1);
		produto.setNome("Cerveja Heineken");
		produto.setPreco(5.00);
		ItemVenda item = new ItemVenda();
		item.setValorTotal(200.00);
		item.setVenda(venda);
		item.setPrecoUnitario(20.00);
		item.setQuantidade(10);
		item.setProduto(produto);
		List<ItemVenda> itens = new ArrayList<>();
		itens.add(item);
		nf.setItens(itens);
		nf.setValor(item.getValorTotal());
		return itens;

	}

	/**
	 * Adds printable service names to the combo until the first one containing "Text" or
	 * "Generic". That service becomes the default and the loop stops, so services found after it
	 * are not listed.
	 */
	public static void carregaImpressoras() {
		try {

			DocFlavor df = DocFlavor.SERVICE_FORMATTED.PRINTABLE;
			PrintService[] ps = PrintServiceLookup.lookupPrintServices(df, null);

			for (PrintService p : ps) {
				combo.add(p.getName());
				if (p.getName().contains("Text")
						|| p.getName().contains("Generic")) {
					impressora = p;
					break;
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Appends a newline, turns the text into bytes with the platform default charset, and submits
	 * it with the AUTOSENSE flavor. Returns true once the job is submitted. Returns false on
	 * PrintException, or after a dialog when no service is given.
	 */
	public static boolean imprime(String texto, PrintService impressora) {
		if (impressora != null) {
			try {
				
				DocPrintJob dpj = impressora.createPrintJob();
				
                InputStream stream = new ByteArrayInputStream((texto + "\n").getBytes());
                DocFlavor flavor = DocFlavor.INPUT_STREAM.AUTOSENSE;
                Doc doc = new SimpleDoc(stream, flavor, null);
                dpj.print(doc, null);
				
				
				return true;
			} catch (PrintException e) {
				e.printStackTrace();
				return false;
			}
		} else
			JOptionPane
					.showMessageDialog(
							null,
							"Nennhuma impressora foi encontrada. Instale uma impressora padr\ufffdo \r\n(Generic Text Only) e reinicie o programa.");
		return false;
	}

	/**
	 * Scans every printable service, and the last one whose name contains the given text is stored
	 * and returned. If none matches, the previous value of the static field is returned.
	 */
	public static PrintService detectaImpressoras(String impressoraSelecionada) {
		try {
			DocFlavor df = DocFlavor.SERVICE_FORMATTED.PRINTABLE;
			
			PrintService[] ps = PrintServiceLookup.lookupPrintServices(df, null);
			for (PrintService p : ps) {
				
			
				if (p.getName() != null
						&& p.getName().contains(impressoraSelecionada)) {
					impressora = p;

				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return impressora;
	}
	
	/**
	 * Sends the note's page body to imprime and discards its boolean result.
	 */
	@Override
	public void imprimirImprimivel(Imprimivel imprimivel,
			PrintService impressora) {
		imprime(imprimivel.getCorpoPagina(), impressora);		
		
	}
	
	
}
