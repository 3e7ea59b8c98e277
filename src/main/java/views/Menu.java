/*
 * Builds the main window's widgets without any behaviour: a shell holding one composite with
 * absolutely placed buttons and labels, plus a menu bar of five cascades. Every widget a subclass
 * needs is kept in a protected field so that the subclass can attach listeners after this
 * constructor returns. createResourceManager must run after the shell exists, because the shell is
 * the owner of the resource manager that creates the window icon. The shell is built here but
 * never opened.
 */
package views;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.resource.LocalResourceManager;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Shell;

import swt.SWTResourceManager;

/**
 * Classe de menu
 */
public class Menu {
	protected MenuItem mntmNewSubmenu;
	protected MenuItem mntmCadCli;
	protected MenuItem mntmCadProd;
	protected MenuItem mntmPesVenda;
	protected MenuItem mntmPesCli;
	protected MenuItem mntmNewVenda;
	protected MenuItem mntmRel;
	protected Label lblNewLabel;
	protected Button btnCdCli;
	protected Button btnNewButtonCadProd;
	protected Button btnVenda;
	protected MenuItem mntmNewItemCaixa;
	protected Button btnCaixa;
	protected Shell shell;
	protected Label lblUsuarioLogado;
	/**
	 * Tied to the shell by createResourceManager, so resources it creates, such as the window
	 * icon, are released when the shell is disposed.
	 */
	private LocalResourceManager localResourceManager;
	protected Button btnVendasTeste;
	protected Button btnContasReceberTeste;
	protected Button btnCancelarEtiqueta;

	/**
	 * Every subclass constructor runs this first, so all widget fields are non-null before any
	 * subclass code uses them.
	 */
	public Menu() {
		createContents();
	}
	protected void createContents() {
		shell = new Shell();
		createResourceManager();
		// The icon path starts with a slash, so it is resolved from the classpath root and not
		// from the views package.
		shell.setImage(localResourceManager.create(ImageDescriptor.createFromFile(Menu.class, "/icons/logo1.png")));
		shell.setSize(894, 603);
		shell.setText("Modulo Vendas - Loja Exemplo ");
		shell.setLayout(new FillLayout(SWT.VERTICAL));
		
		// The composite gets no layout of its own, so the setBounds calls on its children decide
		// where they appear; the shell's vertical FillLayout stretches this single composite over
		// the whole client area.
		Composite composite = new Composite(shell, SWT.NONE);
		
		lblNewLabel = new Label(composite, SWT.NONE);
		lblNewLabel.setForeground(SWTResourceManager.getColor(0, 128, 255));
		lblNewLabel.setBounds(0, 478, 899, 25);
		
		// The four top-row buttons are each 105 wide and are ordered by x, not by creation: Vendas
		// at 0, Produto at 107, Caixa at 214 and Cliente at 323.
		btnCdCli = new Button(composite, SWT.BORDER);
		btnCdCli.setText("Cliente");
		btnCdCli.setBounds(323, 0, 105, 96);
		
		btnNewButtonCadProd = new Button(composite, SWT.BORDER);
		btnNewButtonCadProd.setText("Produto");
		btnNewButtonCadProd.setBounds(107, 0, 105, 96);
		
		btnVenda = new Button(composite, SWT.BORDER);
		btnVenda.setText("Vendas");
		btnVenda.setBounds(0, 0, 105, 96);
		
		btnCaixa = new Button(composite, SWT.BORDER);
		btnCaixa.setText("Caixa");
		btnCaixa.setBounds(214, 0, 105, 96);
		
		lblUsuarioLogado = new Label(composite, SWT.NONE);
		lblUsuarioLogado.setBounds(0, 519, 450, 25);
		lblUsuarioLogado.setText("Atendente Logado:");
		
		btnVendasTeste = new Button(composite, SWT.BORDER);
		btnVendasTeste.setText("Vendas Teste");
		btnVendasTeste.setBounds(134, 325, 105, 96);
		
		btnContasReceberTeste = new Button(composite, SWT.BORDER);
		btnContasReceberTeste.setText("Contas Receber Teste");
		btnContasReceberTeste.setBounds(291, 325, 192, 96);
		
		// Sits in a second row at y 126, below the top row, which ends at y 96.
		btnCancelarEtiqueta = new Button(composite, SWT.BORDER);
		btnCancelarEtiqueta.setText("CancelarEtiqueta");
		btnCancelarEtiqueta.setBounds(0, 126, 105, 96);
		
		// The SWT menu class is fully qualified because the simple name Menu refers to this class.
		org.eclipse.swt.widgets.Menu menu = new org.eclipse.swt.widgets.Menu(shell, SWT.BAR);
		shell.setMenuBar(menu);
		
		mntmNewSubmenu = new MenuItem(menu, SWT.CASCADE);
		mntmNewSubmenu.setText("Cadastros");
		
		org.eclipse.swt.widgets.Menu menu_1 = new org.eclipse.swt.widgets.Menu(mntmNewSubmenu);
		mntmNewSubmenu.setMenu(menu_1);
		
		mntmCadCli = new MenuItem(menu_1, SWT.NONE);
		mntmCadCli.setText("Cadastrar Clientes");
		
		mntmCadProd = new MenuItem(menu_1, SWT.NONE);
		mntmCadProd.setText("Cadastrar Produtos");
		
		// This cascade is disabled, so none of its three items can be opened from the menu bar.
		MenuItem mntmNewSubmenu_2 = new MenuItem(menu, SWT.CASCADE);
		mntmNewSubmenu_2.setEnabled(false);
		mntmNewSubmenu_2.setText("Consultas");
		
		org.eclipse.swt.widgets.Menu menu_3 = new org.eclipse.swt.widgets.Menu(mntmNewSubmenu_2);
		mntmNewSubmenu_2.setMenu(menu_3);
		
		mntmPesVenda = new MenuItem(menu_3, SWT.NONE);
		mntmPesVenda.setText("Consultar Vendas");
		
		mntmPesCli = new MenuItem(menu_3, SWT.NONE);
		mntmPesCli.setText("Consultar Clientes");
		
		// Kept in a local variable and not in a field, so a subclass cannot reach this item to
		// attach a listener.
		MenuItem mntmPesProd = new MenuItem(menu_3, SWT.NONE);
		mntmPesProd.setText("Consultar Produtos");
		
		MenuItem mntmNewSubmenu_1 = new MenuItem(menu, SWT.CASCADE);
		mntmNewSubmenu_1.setText("Venda");
		
		org.eclipse.swt.widgets.Menu menu_2 = new org.eclipse.swt.widgets.Menu(mntmNewSubmenu_1);
		mntmNewSubmenu_1.setMenu(menu_2);
		
		mntmNewVenda = new MenuItem(menu_2, SWT.NONE);
		mntmNewVenda.setText("Nova Venda");
		
		MenuItem mntmNewSubmenu_4 = new MenuItem(menu, SWT.CASCADE);
		mntmNewSubmenu_4.setText("Caixa");
		
		org.eclipse.swt.widgets.Menu menu_5 = new org.eclipse.swt.widgets.Menu(mntmNewSubmenu_4);
		mntmNewSubmenu_4.setMenu(menu_5);
		
		mntmNewItemCaixa = new MenuItem(menu_5, SWT.NONE);
		// Disabled, so the Caixa button is the only route to the same action.
		mntmNewItemCaixa.setEnabled(false);
		mntmNewItemCaixa.setText("Caixa");
		
		MenuItem mntmNewSubmenu_3 = new MenuItem(menu, SWT.CASCADE);
		mntmNewSubmenu_3.setText("Suporte");
		
		org.eclipse.swt.widgets.Menu menu_4 = new org.eclipse.swt.widgets.Menu(mntmNewSubmenu_3);
		mntmNewSubmenu_3.setMenu(menu_4);
		
		mntmRel = new MenuItem(menu_4, SWT.NONE);
		mntmRel.setText("Contato");

	}
	/**
	 * Must be called after shell is assigned, since the shell becomes the manager's owner.
	 */
	private void createResourceManager() {
		localResourceManager = new LocalResourceManager(JFaceResources.getResources(), shell);
	}
}
