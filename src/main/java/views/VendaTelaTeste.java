/*
 * Test screen for building a sale. The user searches a client and a product through the search
 * screens, types a quantity, and adds items to an in-memory list tied to a Venda bean. "Nova
 * Venda" puts the next id from VendaDao in the sale id field and records in existe whether that
 * sale is already stored. "Adicionar Item" then either adds an item when existe is false or only
 * rebuilds the sale bean when it is true. The item table is not filled by this code, and all state
 * lives in the instance fields.
 */
package views;

import beans.Cliente;
import beans.ItemVenda;
import beans.Produto;
import beans.Venda;

import dao.FormaPagtoDao;
import dao.VendaDao;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;

public class VendaTelaTeste {

	protected Shell shell;
	private Text textIdVenda;
	private Table tableItemVenda;
	private Text textQtde;
	private Cliente clienteRecuperado;
	/**
	 * Starts as an empty Produto so the add check can read its id before any search.
	 */
	private Produto produtoRecuperado = new Produto();
	private Venda venda;
	/**
	 * Set only by "Nova Venda"; it chooses which branch "Adicionar Item" takes.
	 */
	boolean existe = false;
	private Combo comboProduto;
	private Combo comboCliente;
	/**
	 * Items build up across every add and are not cleared anywhere on this screen.
	 */
	private List<ItemVenda> itens = new ArrayList<>();

	public static void main(String[] args) {
		try {
			VendaTelaTeste window = new VendaTelaTeste();
			window.open();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Creates the widgets, opens the shell, then dispatches events until the shell is disposed,
	 * sleeping while idle.
	 */
	public void open() {
		Display display = Display.getDefault();
		createContents();
		shell.open();
		shell.layout();
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch()) {
				display.sleep();
			}
		}
	}

	protected void createContents() {
		shell = new Shell();
		shell.setSize(550, 543);
		shell.setText("SWT Application");
		
		Label lblNewLabel = new Label(shell, SWT.NONE);
		lblNewLabel.setBounds(327, 27, 55, 15);
		lblNewLabel.setText("Venda n. ");
		
		textIdVenda = new Text(shell, SWT.BORDER);
		textIdVenda.setBounds(391, 27, 76, 21);
		
		tableItemVenda = new Table(shell, SWT.BORDER | SWT.FULL_SELECTION);
		tableItemVenda.setBounds(21, 291, 459, 203);
		tableItemVenda.setHeaderVisible(true);
		tableItemVenda.setLinesVisible(true);
		
		TableColumn tblclmnProduto = new TableColumn(tableItemVenda, SWT.NONE);
		tblclmnProduto.setWidth(208);
		tblclmnProduto.setText("Produto");
		
		TableColumn tblclmnNewColumn = new TableColumn(tableItemVenda, SWT.NONE);
		tblclmnNewColumn.setWidth(100);
		tblclmnNewColumn.setText("Qtde");
		
		TableColumn tblclmnNewColumn_1 = new TableColumn(tableItemVenda, SWT.NONE);
		tblclmnNewColumn_1.setWidth(100);
		tblclmnNewColumn_1.setText("Preço");
		
		TableColumn tblclmnUnkg = new TableColumn(tableItemVenda, SWT.NONE);
		tblclmnUnkg.setWidth(100);
		tblclmnUnkg.setText("UN/KG");
		
		TableColumn tblclmnSubtotal = new TableColumn(tableItemVenda, SWT.NONE);
		tblclmnSubtotal.setWidth(100);
		tblclmnSubtotal.setText("Subtotal");
		
		Button btnPesquisarProduto = new Button(shell, SWT.NONE);
		btnPesquisarProduto.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				produtoRecuperado = new Produto();
				// The search screen returns the chosen product; an id above -1 counts as found,
				// and then the quantity is preset to 1 and gets the focus.
				produtoRecuperado = new PesquisaProdutoAction().getProduto();
				if(produtoRecuperado.getId() > -1) {
					comboProduto.setText(produtoRecuperado.getNome());
					textQtde.setText("1");
					textQtde.selectAll();
					textQtde.setFocus();
				}
			}
		});
		btnPesquisarProduto.setBounds(21, 136, 123, 25);
		btnPesquisarProduto.setText("Pesquisar Produto");
		
		Button btnPesquisarCliente = new Button(shell, SWT.NONE);
		btnPesquisarCliente.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				clienteRecuperado = new Cliente();
				// The client combo shows the name only when the search returned an id above -1.
				clienteRecuperado = new PesquisaClienteAction().getCliente();
				if(clienteRecuperado.getId() > -1) {
					comboCliente.setText(clienteRecuperado.getNome());
				}
			}
		});
		btnPesquisarCliente.setText("Pesquisar Cliente");
		btnPesquisarCliente.setBounds(21, 82, 123, 25);
		
		comboCliente = new Combo(shell, SWT.NONE);
		comboCliente.setBounds(172, 82, 295, 23);
		
		comboProduto = new Combo(shell, SWT.NONE);
		comboProduto.setBounds(172, 136, 295, 23);
		
		Label lblNewLabel_1 = new Label(shell, SWT.NONE);
		lblNewLabel_1.setBounds(185, 179, 55, 15);
		lblNewLabel_1.setText("Quantidade");
		
		textQtde = new Text(shell, SWT.BORDER);
		textQtde.setBounds(323, 179, 144, 21);
		
		Button btnAdicionaritem = new Button(shell, SWT.NONE);
		btnAdicionaritem.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				addNewItem();
			}

			private void addNewItem() {
				// Branch for a sale id not yet stored: rebuild the bean, then try to add the
				// chosen product.
				if(!existe) {
					geraBeanVenda();
					//Aqui o cliente e o produto já devem estar cadastrado
					if(produtoRecuperado.getId() > -1) {
						// The quantity must be one or more digits, so "0" passes. Any other text
						// resets the field to 1 and focuses it, and no item is added.
						if(!textQtde.getText().matches("[0-9]+")) {
							System.out.println("Informe a quantidade para poder adicionar um produto!");
							textQtde.setText("1");
							textQtde.selectAll();
							textQtde.setFocus();
						}else {
							// Each add appends to the sale's list.
							ItemVenda item = new ItemVenda();					
							item.setPrecoUnitario(produtoRecuperado.getPreco());
							item.setProduto(produtoRecuperado);
							// The check above lets only digits through.
							item.setQuantidade(Integer.valueOf(textQtde.getText()));
							item.setStatus("PENDENTE");
							item.setVenda(venda);
							// The line total is set to 100.00 whatever the price and quantity.
							item.setValorTotal(100.00);
							itens.add(item);
							
							carregaDadosVenda();
						}
					}else {
						System.out.println("Produto não encotrado!");
					}
				}else {
					// Branch for a stored sale: the bean is rebuilt but no item is added.
					System.out.println("Cadastrar uma venda --> fake");
					geraBeanVenda();	
					carregaDadosVenda();
				}
			}
			private void carregaDadosVenda() {
				String nf = "";
				if(!itens.isEmpty()) {
					for(ItemVenda i : itens) {
						nf += "Itens " + i.getProduto().getNome();
					}
				}
			}
			// Loads the sale whose id is typed in textIdVenda; an empty or non-numeric id keeps the
			// empty Venda. It then overwrites the client, payment form 1, comanda 1, zero entrada,
			// status "EM ABERTO" and the current date.
			private void geraBeanVenda() {
				venda = new Venda();
				if (textIdVenda.getText().matches("[0-9]+")) {
					venda = new VendaDao().getVendaId(Integer.valueOf(textIdVenda.getText()));
				}
				// clienteRecuperado stays null until a client search has run, and the sale takes
				// whatever value it holds.
				venda.setCliente(clienteRecuperado);
				venda.setFormaPgto(new FormaPagtoDao().getFormaPgtoId(1));
				venda.setComanda(1);
				venda.setEntrada(0.0);
				venda.setStatus("EM ABERTO");
				venda.setDataVenda(new Date());
			}
		});
		btnAdicionaritem.setText("Adicionar Item");
		btnAdicionaritem.setBounds(344, 231, 123, 25);
		
		Button btnNovaVenda = new Button(shell, SWT.NONE);
		btnNovaVenda.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// The next id is written to the field and then parsed back to check whether that
				// sale already exists.
				textIdVenda.setText(String.valueOf(new VendaDao().pegaProximo()));
				existe = new VendaDao().getExisteVenda(Integer.valueOf(textIdVenda.getText()));
			}
		});
		btnNovaVenda.setBounds(206, 231, 75, 25);
		btnNovaVenda.setText("Nova Venda");

	}
}
