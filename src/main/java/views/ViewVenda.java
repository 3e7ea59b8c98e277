/*
 * Builds the sales window: one SWT shell with absolutely positioned customer, product and payment
 * inputs, a four-column item table, action buttons and total, troco and entrada labels. The
 * constructor calls createContents, which creates the shell first and then the resource manager,
 * because every font below is created through that manager. No listeners are attached and no data
 * is loaded here. The widgets are kept in protected fields so that a subclass can wire behaviour
 * and fill them after this constructor returns.
 */
package views;

import beans.Cliente;
import beans.ItemVenda;
import beans.Produto;
import beans.Venda;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.resource.FontDescriptor;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.resource.LocalResourceManager;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;

public class ViewVenda {

	protected Shell shell;
	protected Table table;
	protected Cliente clienteRecuperado;
	/**
	 * Starts as an empty Produto rather than null, so it can be read before any product search.
	 */
	protected Produto produtoRecuperado = new Produto();
	protected Venda venda;
	protected Combo comboProd;
	protected Combo comboCli;
	protected Combo comboFormaPgto;
	protected Text textQtde;
	protected Button btnAdd;
	protected Label lblNVenda;
	protected List<ItemVenda> itens = new ArrayList<>();
	/**
	 * Created with the shell as its owner control, so the fonts it creates are released when the
	 * shell is disposed.
	 */
	protected LocalResourceManager localResourceManager;
	protected Button btnPessquisarCliente;
	protected Button btnCancelar;
	protected Button btnNova;
	protected Button btnDevolveUmItem;
	protected Label lblTotal;
	protected Button btnImprimir;
	protected Text textEntrada;
	private Label lblEntrada;
	protected Label lblTroco;

	/**
	 * All widgets exist once this constructor returns, so a subclass constructor body can attach
	 * listeners to them straight away.
	 */
	public ViewVenda() {
		createContents();
	}


	/**
	 * Create contents of the window.
	 */
	protected void createContents() {
		shell = new Shell();
		// Must run after the shell is created and before the first font is requested on the next
		// lines; otherwise localResourceManager is still null and the font calls throw
		// NullPointerException.
		createResourceManager();
		shell.setSize(872, 636);
		shell.setText("SWT Application");
		
		btnPessquisarCliente = new Button(shell, SWT.NONE);
		btnPessquisarCliente.setFont(localResourceManager.create(FontDescriptor.createFrom("Segoe UI", 9, SWT.BOLD)));
		btnPessquisarCliente.setBounds(687, 84, 75, 36);
		btnPessquisarCliente.setText("Pesquisar");
		
		comboCli = new Combo(shell, SWT.NONE);
		comboCli.setFont(localResourceManager.create(FontDescriptor.createFrom("Segoe UI", 15, 0)));
		comboCli.setBounds(220, 85, 397, 36);
		
		Label lblCliente = new Label(shell, SWT.NONE);
		lblCliente.setFont(localResourceManager.create(FontDescriptor.createFrom("Segoe UI", 16, SWT.BOLD)));
		lblCliente.setBounds(94, 89, 77, 31);
		lblCliente.setText("Cliente");
		
		comboProd = new Combo(shell, SWT.NONE);
		comboProd.setFont(localResourceManager.create(FontDescriptor.createFrom("Segoe UI", 15, 0)));
		comboProd.setBounds(220, 146, 397, 36);
		
		Label lblProduto = new Label(shell, SWT.NONE);
		lblProduto.setFont(localResourceManager.create(FontDescriptor.createFrom("Segoe UI", 15, SWT.BOLD)));
		lblProduto.setText("Produto");
		lblProduto.setBounds(94, 150, 77, 31);
		
		// FULL_SELECTION makes a click highlight the whole row rather than only the first cell.
		table = new Table(shell, SWT.BORDER | SWT.FULL_SELECTION);
		table.setFont(localResourceManager.create(FontDescriptor.createFrom("Segoe UI", 15, 0)));
		table.setBounds(94, 261, 668, 249);
		table.setHeaderVisible(true);
		table.setLinesVisible(true);
		
		// Column order fixes the indexes that callers pass to TableItem.setText: 0 Descricao, 1
		// Qtde, 2 Total, 3 Unidade.
		TableColumn tblclmnDescricao = new TableColumn(table, SWT.NONE);
		tblclmnDescricao.setWidth(327);
		tblclmnDescricao.setText("Descricao");
		
		TableColumn tblclmnNewColumn = new TableColumn(table, SWT.NONE);
		tblclmnNewColumn.setWidth(100);
		tblclmnNewColumn.setText("Qtde");
		
		TableColumn tblclmnTotal = new TableColumn(table, SWT.NONE);
		tblclmnTotal.setWidth(135);
		tblclmnTotal.setText("Total");
		
		TableColumn tblclmnUnidada = new TableColumn(table, SWT.NONE);
		tblclmnUnidada.setWidth(100);
		tblclmnUnidada.setText("Unidade");
		

		 
		// Quantity field on the payment row, next to the Add button at the same height of 205.
		textQtde = new Text(shell, SWT.BORDER);
		textQtde.setFont(localResourceManager.create(FontDescriptor.createFrom("Segoe UI", 15, 0)));
		textQtde.setBounds(541, 205, 76, 36);
		
		btnAdd = new Button(shell, SWT.NONE);
		btnAdd.setFont(localResourceManager.create(FontDescriptor.createFrom("Segoe UI", 9, SWT.BOLD)));
		btnAdd.setBounds(687, 205, 75, 36);
		btnAdd.setText("Add");

		btnCancelar = new Button(shell, SWT.NONE);
		btnCancelar.setFont(localResourceManager.create(FontDescriptor.createFrom("Segoe UI", 9, SWT.BOLD)));
		btnCancelar.setText("Cancelar");
		btnCancelar.setBounds(214, 539, 75, 36);
		
		btnNova = new Button(shell, SWT.NONE);
		btnNova.setFont(localResourceManager.create(FontDescriptor.createFrom("Segoe UI", 9, SWT.BOLD)));
		btnNova.setText("Nova");
		btnNova.setBounds(113, 539, 75, 36);
		
		Label lblNewLabel = new Label(shell, SWT.NONE);
		lblNewLabel.setFont(localResourceManager.create(FontDescriptor.createFrom("Segoe UI", 32, 0)));
		lblNewLabel.setBounds(244, 0, 367, 51);
		lblNewLabel.setText("MÓDULO VENDAS ");
		
		// SWT.RIGHT aligns the sale number to the right edge of its 148-pixel label, so shorter or
		// longer numbers stay flush against the window side.
		lblNVenda = new Label(shell, SWT.RIGHT);
		lblNVenda.setText("001");
		lblNVenda.setFont(localResourceManager.create(FontDescriptor.createFrom("Segoe UI", 32, 0)));
		lblNVenda.setBounds(688, 0, 148, 51);
		
		// Although the field is named btnDevolveUmItem, its caption is "Pesquisar" and it sits on
		// the product row (y 146), beside comboProd, just as btnPessquisarCliente sits beside
		// comboCli.
		btnDevolveUmItem = new Button(shell, SWT.NONE);
		btnDevolveUmItem.setFont(localResourceManager.create(FontDescriptor.createFrom("Segoe UI", 9, SWT.BOLD)));
		btnDevolveUmItem.setText("Pesquisar");
		btnDevolveUmItem.setBounds(687, 146, 75, 36);
		
		lblTotal = new Label(shell, SWT.NONE);
		lblTotal.setBounds(319, 550, 90, 25);
		lblTotal.setText("Total");
		
		btnImprimir = new Button(shell, SWT.NONE);
		btnImprimir.setText("CUPOM");
		btnImprimir.setFont(localResourceManager.create(FontDescriptor.createFrom("Segoe UI", 9, SWT.BOLD)));
		btnImprimir.setBounds(23, 539, 75, 36);
		
		Label lblFormaPgto = new Label(shell, SWT.NONE);
		lblFormaPgto.setText("Forma Pgto");
		lblFormaPgto.setFont(localResourceManager.create(FontDescriptor.createFrom("Segoe UI", 15, SWT.BOLD)));
		lblFormaPgto.setBounds(94, 209, 120, 31);
		
		comboFormaPgto = new Combo(shell, SWT.NONE);
		comboFormaPgto.setFont(localResourceManager.create(FontDescriptor.createFrom("Segoe UI", 15, 0)));
		comboFormaPgto.setBounds(220, 205, 250, 36);
		
		textEntrada = new Text(shell, SWT.BORDER);
		// The initial text "R$" is not a number, so code that parses this field has to cope with
		// non-numeric content.
		textEntrada.setText("R$");
		textEntrada.setFont(localResourceManager.create(FontDescriptor.createFrom("Segoe UI", 15, 0)));
		textEntrada.setBounds(671, 544, 76, 36);
		
		lblEntrada = new Label(shell, SWT.NONE);
		lblEntrada.setText("Entrada $");
		lblEntrada.setBounds(537, 550, 90, 25);
		
		// lblTroco starts with the same text as lblTotal; its real value is set by the subclass
		// when totals are computed.
		lblTroco = new Label(shell, SWT.NONE);
		lblTroco.setText("Total");
		lblTroco.setBounds(415, 550, 90, 25);
		
		

	}
	/**
	 * Binds the manager to the shell, so it can only be called after the shell exists.
	 */
	private void createResourceManager() {
		localResourceManager = new LocalResourceManager(JFaceResources.getResources(), shell);
	}
}
